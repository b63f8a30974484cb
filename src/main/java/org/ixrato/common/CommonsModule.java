/*
 * Wires shared application services for dependency injection: two daemon thread pools whose
 * shutdown is registered with the ShutdownHook, the license verification key, the settings and
 * vault list taken from their managers, and a local WebDAV server. The server address is an
 * observable binding derived from the configured port, so a port change in Settings flows through
 * the binding and re-binds the running server without rebuilding it.
 */
package org.ixrato.common;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import dagger.Module;
import dagger.Provides;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import javafx.beans.binding.Binding;
import javafx.beans.binding.Bindings;
import javafx.collections.ObservableList;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.SettingsProvider;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.frontend.webdav.WebDavServer;

@Module
public class CommonsModule {

	private static final int NUM_SCHEDULER_THREADS = 4;

	@Provides
	static ExecutorService provideExecutorService(ShutdownHook shutdownHook) {
		// Daemon threads named "App Thread 0", "App Thread 1" and so on never keep the JVM alive;
		// at exit shutdownNow interrupts running work and discards queued tasks.
		ExecutorService executorService = Executors.newCachedThreadPool(new ThreadFactoryBuilder().setNameFormat("App Thread %d").setDaemon(true).build());
		shutdownHook.runOnShutdown(executorService::shutdownNow);
		return executorService;
	}

	@Provides
	static String provideLicensePublicKey() {
		// Base64 text of an X.509-encoded EC public key that LicenseChecker decodes; licenses
		// signed for any other key fail verification.
		return "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEOpGcxZ6h1jHE0fAfFJl88HY+Fa3w2YzDiPZPT9j+QEK1GiSS4H+skFtoSH5lori9in8sO6WNNWccUIqEIvL6hQ==";
	}

	@Provides
	static ScheduledExecutorService provideScheduledExecutorService(ShutdownHook shutdownHook) {
		ScheduledExecutorService executorService = Executors.newScheduledThreadPool(NUM_SCHEDULER_THREADS, new ThreadFactoryBuilder().setNameFormat("Scheduler Thread %d").setDaemon(true).build());
		// Uses shutdown rather than shutdownNow, so work already running is not interrupted at
		// exit.
		shutdownHook.runOnShutdown(executorService::shutdown);
		return executorService;
	}

	@Provides
	static Binding<InetSocketAddress> provideServerSocketAddressBinding(Settings settings) {
		// Listing settings.port() as a dependency makes the binding recompute on each port change;
		// the host is always the loopback address, so the server is reachable only from this
		// machine.
		return Bindings.createObjectBinding(() -> new InetSocketAddress(InetAddress.getLoopbackAddress(), settings.port().get()), settings.port());
	}

	@Provides
	public static Settings provideSettings(SettingsProvider settings) {
		return settings.get();
	}

	@Provides
	static ObservableList<Vault> provideVaultList(VaultListManager vaultListManager) {
		return vaultListManager.getVaultList();
	}

	@Provides
	static WebDavServer provideWebDavServer(Binding<InetSocketAddress> serverSocketAddressBinding) {
		WebDavServer server = WebDavServer.create();
		server.bind(serverSocketAddressBinding.getValue());
		// Added after the first bind, so later address changes re-bind the same server instance
		// while the initial address is bound once.
		serverSocketAddressBinding.addListener((observable, oldAddress, newAddress) -> server.bind(newAddress));
		server.start();
		return server;
	}

	@Provides
	static Comparator<String> providesSemVerComparator() {
		return new SemVerComparator();
	}

}
