/*
 * Supplies per-vault objects for injection: an empty file-system reference, a mount-flags binding,
 * error and state properties seeded from injected initial values, and the volume used for
 * mounting.
 */
package org.ixrato.common.vaults;

import dagger.Module;
import dagger.Provides;
import java.util.concurrent.atomic.AtomicReference;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;

@Module
public class VaultModule {

	@Provides
	AtomicReference<CryptoFileSystem> provideCryptoFileSystemReference() {
		return new AtomicReference<>();
	}

	@Provides
	StringBinding provideDefaultMountFlags(Settings settings, VaultSettings vaultSettings) {
		return Bindings.createStringBinding(() -> "");
	}

	@Provides
	ObjectProperty<Exception> provideLastKnownException(Exception initialErrorCause) {
		return new SimpleObjectProperty<>(initialErrorCause);
	}

	@Provides
	ObjectProperty<VaultState> provideVaultState(VaultState initialVaultState) {
		return new SimpleObjectProperty<>(initialVaultState);
	}

	@Provides
	Volume provideVolume(Settings settings, WebDavVolume webDavVolume, FuseVolume fuseVolume, DokanyVolume dokanyVolume) {
		// The preferred volume type in the settings picks one of the three injected
		// implementations. WebDAV is the fallback when the chosen one reports it is unsupported,
		// and WebDavVolume.isSupported always returns true, so the returned volume always reports
		// itself supported.
		Volume preferred = switch (settings.preferredVolumeImpl().get()) {
			case FUSE -> fuseVolume;
			case DOKANY -> dokanyVolume;
			case WEBDAV -> webDavVolume;
		};
		return preferred.isSupported() ? preferred : webDavVolume;
	}

}
