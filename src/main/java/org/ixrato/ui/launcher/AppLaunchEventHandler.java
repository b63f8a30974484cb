/*
 * Consumes launch events from a shared queue on a background thread. Each event is handed to the
 * FX thread once the application has started, and the application is started on first need. For
 * file-open events each path is added to the vault list, with a masterkey file path mapped to its
 * folder, and every event ends by showing the main window.
 */
package org.ixrato.ui.launcher;

import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import javafx.application.Platform;
import javax.inject.Inject;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.fxapp.FxApplication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AppLaunchEventHandler {

	private static final Logger LOG = LoggerFactory.getLogger(AppLaunchEventHandler.class);

	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;
	private final ExecutorService executorService;
	private final FxApplicationStarter fxApplicationStarter;
	private final VaultListManager vaultListManager;

	@Inject
	AppLaunchEventHandler(BlockingQueue<AppLaunchEvent> fileOpenRequests, ExecutorService executorService, FxApplicationStarter fxApplicationStarter, VaultListManager vaultListManager) {
		this.fileOpenRequests = fileOpenRequests;
		this.executorService = executorService;
		this.fxApplicationStarter = fxApplicationStarter;
		this.vaultListManager = vaultListManager;
	}

	public void startHandlingLaunchEvents(boolean hasTrayIcon) {
		executorService.execute(() -> {
			try {
				// take blocks until an event is queued, so this loop holds one executor thread
				// while it runs; it ends on interruption, and the interrupt flag is restored so
				// the executor can see it.
				while (true) {
					AppLaunchEvent event = fileOpenRequests.take();
					// The first get call starts the FX platform and later calls return the same
					// future, so events taken before startup finishes wait until it completes.
					fxApplicationStarter.get(hasTrayIcon).thenAccept(app -> Platform.runLater(() -> handleLaunchEvent(app, event)));
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
	}

	private void handleLaunchEvent(FxApplication app, AppLaunchEvent event) {
		if (event.type() == AppLaunchEvent.EventType.OPEN_FILE) {
			event.pathsToOpen().forEach(this::addVault);
		}
		app.showMainWindow();
	}

	private void addVault(Path potentialVaultPath) {
		// String.valueOf turns a null file name, as for a root path, into the text null instead of
		// failing; a path whose last element equals the masterkey file name resolves to its parent
		// folder, and any other path is used as given.
		Path vaultPath = Constants.MASTERKEY_FILENAME.equals(String.valueOf(potentialVaultPath.getFileName())) ? potentialVaultPath.getParent() : potentialVaultPath;
		try {
			vaultListManager.add(vaultPath);
		} catch (NoSuchFileException e) {
			LOG.error("Failed to add vault " + vaultPath, e);
		}
	}

}
