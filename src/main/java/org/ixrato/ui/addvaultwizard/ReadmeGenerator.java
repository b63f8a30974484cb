/*
 * Writes localized readme files into a new vault, one beside the stored data and one at the root
 * of the opened vault. A key prefix selects two bundle entries, one for the file name and one for
 * the text.
 */
package org.ixrato.ui.addvaultwizard;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import javax.inject.Inject;

public class ReadmeGenerator {

	private final ResourceBundle localization;

	@Inject
	public ReadmeGenerator(ResourceBundle localization) {
		this.localization = localization;
	}

	public void writeVaultStorageLocationReadme(Path vaultPath) throws IOException {
		write(vaultPath, "addvault.new.readme.storageLocation.");
	}

	public void writeVaultAccessLocationReadme(Path vaultRoot) throws IOException {
		write(vaultRoot, "addvault.new.readme.accessLocation.");
	}

	/**
	 * For example, prefix "addvault.new.readme.storageLocation." reads the keys ending in fileName
	 * and text. Files.writeString overwrites an existing file with the same name.
	 */
	private void write(Path dir, String keyPrefix) throws IOException {
		Files.writeString(dir.resolve(localization.getString(keyPrefix + "fileName")), localization.getString(keyPrefix + "text"));
	}

}
