/*
 * Finds well-known sync folders directly under the user's home directory and keeps only those that
 * exist as directories, in list order. For example, if only ~/Dropbox exists, the result is that
 * single path.
 */
package org.ixrato.ui.addvaultwizard;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import javax.inject.Inject;

public class LocationPresets {

	private static final List<String> CLOUD_FOLDERS = List.of("iCloudDrive", "Dropbox", "Google Drive", "OneDrive", "pCloudDrive", "Nextcloud");

	@Inject
	public LocationPresets() {
	}

	public List<Path> getPresets() {
		Path home = Path.of(System.getProperty("user.home"));
		return CLOUD_FOLDERS.stream().map(home::resolve).filter(Files::isDirectory).collect(Collectors.toList());
	}

}
