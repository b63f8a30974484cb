package org.ixrato.common.vaults;

import dagger.Module;
import dagger.Provides;
import java.util.concurrent.atomic.AtomicReference;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.ObjectProperty;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;

@Module
public class VaultModule {

	@Provides
	AtomicReference<CryptoFileSystem> provideCryptoFileSystemReference() {
		return null;
	}

	@Provides
	StringBinding provideDefaultMountFlags(Settings settings, VaultSettings vaultSettings) {
		return null;
	}

	@Provides
	ObjectProperty<Exception> provideLastKnownException(Exception initialErrorCause) {
		return null;
	}

	@Provides
	ObjectProperty<VaultState> provideVaultState(VaultState initialVaultState) {
		return null;
	}

	@Provides
	Volume provideVolume(Settings settings, WebDavVolume webDavVolume, FuseVolume fuseVolume, DokanyVolume dokanyVolume) {
		return null;
	}

}
