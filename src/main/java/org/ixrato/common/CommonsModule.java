package org.ixrato.common;

import dagger.Module;
import dagger.Provides;
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import javafx.beans.binding.Binding;
import javafx.collections.ObservableList;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.SettingsProvider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.frontend.webdav.WebDavServer;

@Module
public class CommonsModule {

	@Provides
	static ExecutorService provideExecutorService(ShutdownHook shutdownHook) {
		return null;
	}

	@Provides
	static String provideLicensePublicKey() {
		return null;
	}

	@Provides
	static ScheduledExecutorService provideScheduledExecutorService(ShutdownHook shutdownHook) {
		return null;
	}

	@Provides
	static Binding<InetSocketAddress> provideServerSocketAddressBinding(Settings settings) {
		return null;
	}

	@Provides
	public static Settings provideSettings(SettingsProvider settings) {
		return null;
	}

	@Provides
	static ObservableList<Vault> provideVaultList(VaultListManager vaultListManager) {
		return null;
	}

	@Provides
	static WebDavServer provideWebDavServer(Binding<InetSocketAddress> serverSocketAddressBinding) {
		return null;
	}

	@Provides
	static Comparator<String> providesSemVerComparator() {
		return null;
	}

}
