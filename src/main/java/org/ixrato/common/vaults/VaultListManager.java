/*
 * Keeps the observable list of vaults in step with the vault entries in Settings. At construction
 * one Vault is built per saved entry with a state derived from the files on disk; add creates both
 * a settings entry and a Vault, while removing a Vault from the list removes its settings entry
 * through a listener. Adding straight to the list does not create a settings entry.
 */
package org.ixrato.common.vaults;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.ResourceBundle;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.migration.Migrators;

public class VaultListManager {

	private final Provider<VaultComponent.Builder> vaultComponentBuilder;
	private final Settings settings;
	/**
	 * Order follows the saved entries at startup, then insertion order.
	 */
	private final ObservableList<Vault> vaultList = FXCollections.observableArrayList();

	@Inject
	public VaultListManager(Provider<VaultComponent.Builder> vaultComponentBuilder, ResourceBundle localization, Settings settings) {
		this.vaultComponentBuilder = vaultComponentBuilder;
		this.settings = settings;
		// Filled before the listener is attached, so this initial load causes no settings change.
		settings.getDirectories().forEach(vaultSettings -> vaultList.add(create(vaultSettings)));
		vaultList.addListener((ListChangeListener<Vault>) change -> {
			while (change.next()) {
				// Removing the settings entry also triggers a save through the Settings listeners.
				change.getRemoved().forEach(vault -> settings.getDirectories().remove(vault.getVaultSettings()));
			}
		});
	}

	public ObservableList<Vault> getVaultList() {
		return vaultList;
	}

	public Vault add(Path pathToVault) throws NoSuchFileException {
		// Normalizing first means "/home/u/Vaults/../Docs" and "/home/u/Docs" count as the same
		// vault.
		Path normalizedPathToVault = pathToVault.toAbsolutePath().normalize();
		if (!CryptoFileSystemProvider.containsVault(normalizedPathToVault, Constants.MASTERKEY_FILENAME)) {
			// Rejects folders without the masterkey file before any settings are touched.
			throw new NoSuchFileException(normalizedPathToVault.toString(), null, "Not a vault directory");
		}
		Optional<Vault> existingVault = get(normalizedPathToVault);
		if (existingVault.isPresent()) {
			// Returns the existing Vault for a known path, so adding twice never duplicates an
			// entry.
			return existingVault.get();
		}
		VaultSettings vaultSettings = VaultSettings.withRandomId();
		vaultSettings.path().set(normalizedPathToVault);
		// The display name defaults to the last path element, "Docs" in the example above.
		vaultSettings.displayName().set(normalizedPathToVault.getFileName().toString());
		// Added to settings before the Vault is built, which schedules a save.
		settings.getDirectories().add(vaultSettings);
		Vault newVault = create(vaultSettings);
		vaultList.add(newVault);
		return newVault;
	}

	public Optional<Vault> get(Path vaultPath) {
		Path normalizedPathToVault = vaultPath.toAbsolutePath().normalize();
		// Compares the normalized argument with the stored paths as they are.
		return vaultList.stream().filter(vault -> normalizedPathToVault.equals(vault.getPath())).findAny();
	}

	private Vault create(VaultSettings vaultSettings) {
		VaultComponent.Builder builder = vaultComponentBuilder.get().vaultSettings(vaultSettings);
		try {
			builder.initialVaultState(determineVaultState(vaultSettings.path().get()));
		} catch (UncheckedIOException e) {
			// An I/O failure while inspecting the folder yields a Vault in ERROR state carrying
			// the underlying IOException.
			builder.initialVaultState(VaultState.ERROR).initialErrorCause(e.getCause());
		}
		return builder.build().vault();
	}

	public static VaultState determineVaultState(Path pathToVault) {
		try {
			// A folder without the masterkey file is MISSING; otherwise the migrators decide
			// between NEEDS_MIGRATION and LOCKED.
			if (!CryptoFileSystemProvider.containsVault(pathToVault, Constants.MASTERKEY_FILENAME)) {
				return VaultState.MISSING;
			}
			return Migrators.get().needsMigration(pathToVault, Constants.MASTERKEY_FILENAME) ? VaultState.NEEDS_MIGRATION : VaultState.LOCKED;
		} catch (IOException e) {
			// Wrapped unchecked so create can tell I/O failures apart and unwrap the cause.
			throw new UncheckedIOException(e);
		}
	}

}
