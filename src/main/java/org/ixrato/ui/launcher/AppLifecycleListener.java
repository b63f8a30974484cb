/*
 * Coordinates quitting. Both the OS quit request, where the desktop supports a quit handler, and
 * the app's own quit go through one path. While any vault is unlocked it shows the quit window to
 * let the user decide, and otherwise it quits at once. Quitting releases the shutdown latch and
 * exits the FX platform, and a shutdown hook locks any vault still unlocked when the JVM stops.
 */
package org.ixrato.ui.launcher;

import java.awt.Desktop;
import java.awt.desktop.QuitResponse;
import java.util.concurrent.CountDownLatch;
import javafx.application.Platform;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import org.ixrato.common.ShutdownHook;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.Volume;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppLifecycleListener {

	private static final Logger LOG = LoggerFactory.getLogger(AppLifecycleListener.class);

	private final FxApplicationStarter fxApplicationStarter;
	private final CountDownLatch shutdownLatch;
	private final ObservableList<Vault> vaultList;

	@Inject
	public AppLifecycleListener(FxApplicationStarter fxApplicationStarter, CountDownLatch shutdownLatch, ShutdownHook shutdownHook, ObservableList<Vault> vaultList) {
		this.fxApplicationStarter = fxApplicationStarter;
		this.shutdownLatch = shutdownLatch;
		this.vaultList = vaultList;
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			// The OS response's perform and cancel are forwarded, so the OS learns the outcome of
			// the in-app decision.
			Desktop.getDesktop().setQuitHandler((e, response) -> quit(response::performQuit, response::cancelQuit));
		}
		shutdownHook.runOnShutdown(this::forceLockRemainingVaults);
	}

	public void quit() {
		// Without an OS request there is nothing to answer, so both OS callbacks do nothing.
		quit(() -> {}, () -> {});
	}

	private void quit(Runnable performOsQuit, Runnable cancelOsQuit) {
		QuitResponse response = new QuitResponse() {
			@Override
			public void performQuit() {
				// The latch is released first so whatever waits on it can proceed; Platform.exit
				// then stops the FX runtime, and only after that is the OS told to go ahead.
				shutdownLatch.countDown();
				Platform.exit();
				performOsQuit.run();
			}

			@Override
			public void cancelQuit() {
				cancelOsQuit.run();
			}
		};
		if (vaultList.stream().anyMatch(Vault::isUnlocked)) {
			// false starts the FX platform without tray support if it is not running yet; once it
			// runs, the flag is ignored and the existing application shows the quit window.
			fxApplicationStarter.get(false).thenAccept(app -> Platform.runLater(() -> app.showQuitWindow(response)));
		} else {
			response.performQuit();
		}
	}

	private void forceLockRemainingVaults() {
		for (Vault vault : vaultList) {
			if (vault.isUnlocked()) {
				try {
					// true forces the lock; a failure on one vault is logged and the loop moves on
					// to the remaining vaults.
					vault.lock(true);
				} catch (Volume.VolumeException e) {
					LOG.error("Failed to lock vault " + vault.getDisplayName(), e);
				}
			}
		}
	}

}
