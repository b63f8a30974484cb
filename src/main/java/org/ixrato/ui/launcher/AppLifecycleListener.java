package org.ixrato.ui.launcher;

import java.awt.Desktop;
import java.awt.desktop.QuitEvent;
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
	private final ShutdownHook shutdownHook;
	private final ObservableList<Vault> vaultList;

	@Inject
	public AppLifecycleListener(FxApplicationStarter fxApplicationStarter, CountDownLatch shutdownLatch, ShutdownHook shutdownHook, ObservableList<Vault> vaultList) {
		this.fxApplicationStarter = fxApplicationStarter;
		this.shutdownLatch = shutdownLatch;
		this.shutdownHook = shutdownHook;
		this.vaultList = vaultList;
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
			Desktop.getDesktop().setQuitHandler(this::handleQuitRequest);
		}
		shutdownHook.runOnShutdown(this::forceLockRemainingVaults);
	}

	public void quit() {
		handleQuitRequest(null, new QuitResponse() {
			@Override
			public void performQuit() {
			}

			@Override
			public void cancelQuit() {
			}
		});
	}

	private void handleQuitRequest(@SuppressWarnings("unused") QuitEvent e, QuitResponse response) {
		QuitResponse decoratedResponse = new QuitResponse() {
			@Override
			public void performQuit() {
				LOG.info("Quitting Ixrato.");
				shutdownLatch.countDown();
				Platform.exit();
				response.performQuit();
			}

			@Override
			public void cancelQuit() {
				response.cancelQuit();
			}
		};
		if (vaultList.stream().anyMatch(Vault::isUnlocked)) {
			fxApplicationStarter.get(false).thenAccept(app -> Platform.runLater(() -> app.showQuitWindow(decoratedResponse)));
		} else {
			decoratedResponse.performQuit();
		}
	}

	private void forceLockRemainingVaults() {
		for (Vault vault : vaultList) {
			if (vault.isUnlocked()) {
				try {
					vault.lock(true);
				} catch (Volume.VolumeException e) {
					LOG.error("Failed to lock vault " + vault.getDisplayName(), e);
				}
			}
		}
	}

}
