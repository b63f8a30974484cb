/*
 * Represents one vault as the link between its settings, its volume and the crypto file system
 * opened on unlock. Unlocking opens the file system, mounts it and only then publishes it; locking
 * reverses that order. The observable state is kept separately and is changed only through
 * setState, so callers must update it around unlock and lock themselves.
 */
package org.ixrato.common.vaults;

import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import org.ixrato.common.Constants;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.cryptofs.CryptoFileSystemProperties;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;

import javax.inject.Inject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public class Vault {

	private final VaultSettings vaultSettings;
	private final Volume volume;
	private final StringBinding defaultMountFlags;
	/**
	 * Holds the open file system only while the vault is mounted; null otherwise.
	 */
	private final AtomicReference<CryptoFileSystem> cryptoFileSystem;
	private final ObjectProperty<VaultState> state;
	private final ObjectProperty<Exception> lastKnownException;
	private final VaultStats stats;

	@Inject
	public Vault(VaultSettings vaultSettings, Volume volume, StringBinding defaultMountFlags, AtomicReference<CryptoFileSystem> cryptoFileSystem, ObjectProperty<VaultState> state, ObjectProperty<Exception> lastKnownException, VaultStats stats) {
		this.vaultSettings = vaultSettings;
		this.volume = volume;
		this.defaultMountFlags = defaultMountFlags;
		this.cryptoFileSystem = cryptoFileSystem;
		this.state = state;
		this.lastKnownException = lastKnownException;
		this.stats = stats;
	}

	/**
	 * Synchronized with lock, so unlock and lock on the same vault never interleave.
	 */
	public synchronized void unlock(CharSequence passphrase) throws IOException, Volume.VolumeException, InvalidPassphraseException {
		CryptoFileSystemProperties properties = CryptoFileSystemProperties.cryptoFileSystemProperties() //
				.withPassphrase(passphrase) //
				.withMasterkeyFilename(Constants.MASTERKEY_FILENAME) //
				.withReadonly(vaultSettings.usesReadOnlyMode().get()) //
				.build();
		CryptoFileSystem fs = CryptoFileSystemProvider.newFileSystem(getPath(), properties);
		try {
			String customFlags = vaultSettings.mountFlags().get();
			// Null or blank custom flags fall back to the current value of the default flags
			// binding.
			volume.mount(fs, customFlags == null || customFlags.isBlank() ? defaultMountFlags.get() : customFlags);
			// Set only after a successful mount, so a failed unlock leaves no file system behind.
			cryptoFileSystem.set(fs);
		} catch (Exception e) {
			// Closes the just-opened file system before rethrowing, so a failed mount does not
			// keep it open.
			fs.close();
			throw e;
		}
	}

	public synchronized void lock(boolean forced) throws Volume.VolumeException {
		// Unmounts before closing; if unmount throws, the file system stays open and referenced.
		volume.unmount();
		// getAndSet clears the reference first, so repeated locks close it at most once.
		CryptoFileSystem fs = cryptoFileSystem.getAndSet(null);
		if (fs != null) {
			fs.close();
		}
	}

	public void reveal() throws Volume.VolumeException {
		volume.reveal();
	}

	public VaultState getState() {
		return state.get();
	}

	public ObjectProperty<VaultState> stateProperty() {
		return state;
	}

	/**
	 * Off the FX thread the change is queued, so getState right after may still return the old
	 * value.
	 */
	public void setState(VaultState value) {
		if (Platform.isFxApplicationThread()) {
			state.set(value);
		} else {
			Platform.runLater(() -> state.set(value));
		}
	}

	public boolean isLocked() {
		return state.get() == VaultState.LOCKED;
	}

	public BooleanBinding processingProperty() {
		// A new binding is created on every call, each tracking state.
		return Bindings.createBooleanBinding(() -> state.get() == VaultState.PROCESSING, state);
	}

	public boolean isUnlocked() {
		return state.get() == VaultState.UNLOCKED;
	}

	public ObjectProperty<Exception> lastKnownExceptionProperty() {
		return lastKnownException;
	}

	public VaultStats getStats() {
		return stats;
	}

	public VaultSettings getVaultSettings() {
		return vaultSettings;
	}

	public String getId() {
		return vaultSettings.getId();
	}

	public Path getPath() {
		return vaultSettings.path().get();
	}

	public StringProperty displayNameProperty() {
		return vaultSettings.displayName();
	}

	public String getDisplayName() {
		return vaultSettings.displayName().get();
	}

	public String getDisplayablePath() {
		return getPath().toString();
	}

	public StringBinding defaultMountFlagsProperty() {
		return defaultMountFlags;
	}

	public Optional<String> getMountUri() {
		return volume.getMountUri();
	}

}
