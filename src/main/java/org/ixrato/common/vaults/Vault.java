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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public class Vault {

	private static final Logger LOG = LoggerFactory.getLogger(Vault.class);

	private final VaultSettings vaultSettings;
	private final Volume volume;
	private final StringBinding defaultMountFlags;
	private final AtomicReference<CryptoFileSystem> cryptoFileSystem;
	private final ObjectProperty<VaultState> state;
	private final ObjectProperty<Exception> lastKnownException;
	private final VaultStats stats;
	private final BooleanBinding locked;
	private final BooleanBinding processing;
	private final BooleanBinding unlocked;
	private final BooleanBinding missing;
	private final BooleanBinding needsMigration;
	private final BooleanBinding unknownError;

	@Inject
	public Vault(VaultSettings vaultSettings, Volume volume, StringBinding defaultMountFlags, AtomicReference<CryptoFileSystem> cryptoFileSystem, ObjectProperty<VaultState> state, ObjectProperty<Exception> lastKnownException, VaultStats stats) {
		this.vaultSettings = vaultSettings;
		this.volume = volume;
		this.defaultMountFlags = defaultMountFlags;
		this.cryptoFileSystem = cryptoFileSystem;
		this.state = state;
		this.lastKnownException = lastKnownException;
		this.stats = stats;
		this.locked = Bindings.createBooleanBinding(() -> state.get() == VaultState.LOCKED, state);
		this.processing = Bindings.createBooleanBinding(() -> state.get() == VaultState.PROCESSING, state);
		this.unlocked = Bindings.createBooleanBinding(() -> state.get() == VaultState.UNLOCKED, state);
		this.missing = Bindings.createBooleanBinding(() -> state.get() == VaultState.MISSING, state);
		this.needsMigration = Bindings.createBooleanBinding(() -> state.get() == VaultState.NEEDS_MIGRATION, state);
		this.unknownError = Bindings.createBooleanBinding(() -> state.get() == VaultState.ERROR, state);
	}

	public synchronized void unlock(CharSequence passphrase) throws IOException, Volume.VolumeException, InvalidPassphraseException {
		CryptoFileSystemProperties properties = CryptoFileSystemProperties.cryptoFileSystemProperties() //
				.withPassphrase(passphrase) //
				.withMasterkeyFilename(Constants.MASTERKEY_FILENAME) //
				.withReadonly(vaultSettings.usesReadOnlyMode().get()) //
				.build();
		CryptoFileSystem fs = CryptoFileSystemProvider.newFileSystem(getPath(), properties);
		try {
			volume.mount(fs, getEffectiveMountFlags());
			cryptoFileSystem.set(fs);
		} catch (IOException | Volume.VolumeException | RuntimeException e) {
			fs.close();
			throw e;
		}
		LOG.info("Unlocked vault {}", getDisplayName());
	}

	public synchronized void lock(boolean forced) throws Volume.VolumeException {
		if (forced && volume.supportsForcedUnmount()) {
			volume.unmountForced();
		} else {
			volume.unmount();
		}
		CryptoFileSystem fs = cryptoFileSystem.getAndSet(null);
		if (fs != null) {
			fs.close();
		}
		LOG.info("Locked vault {}", getDisplayName());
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

	public void setState(VaultState value) {
		if (Platform.isFxApplicationThread()) {
			state.set(value);
		} else {
			Platform.runLater(() -> state.set(value));
		}
	}

	public BooleanBinding lockedProperty() {
		return locked;
	}

	public boolean isLocked() {
		return locked.get();
	}

	public BooleanBinding processingProperty() {
		return processing;
	}

	public boolean isProcessing() {
		return processing.get();
	}

	public BooleanBinding unlockedProperty() {
		return unlocked;
	}

	public boolean isUnlocked() {
		return unlocked.get();
	}

	public BooleanBinding missingProperty() {
		return missing;
	}

	public boolean isMissing() {
		return missing.get();
	}

	public BooleanBinding needsMigrationProperty() {
		return needsMigration;
	}

	public boolean isNeedsMigration() {
		return needsMigration.get();
	}

	public BooleanBinding unknownErrorProperty() {
		return unknownError;
	}

	public boolean isUnknownError() {
		return unknownError.get();
	}

	public ObjectProperty<Exception> lastKnownExceptionProperty() {
		return lastKnownException;
	}

	public Exception getLastKnownException() {
		return lastKnownException.get();
	}

	public void setLastKnownException(Exception e) {
		lastKnownException.set(e);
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

	public String getEffectiveMountFlags() {
		String customFlags = vaultSettings.mountFlags().get();
		return customFlags == null || customFlags.isBlank() ? defaultMountFlags.get() : customFlags;
	}

	public Optional<String> getMountUri() {
		return volume.getMountUri();
	}

	public boolean supportsForcedUnmount() {
		return volume.supportsForcedUnmount();
	}

	@Override
	public String toString() {
		return vaultSettings.toString();
	}

}
