/*
 * Backs the quit confirmation dialog. The injected QuitResponse is answered either by cancel,
 * which closes the window and cancels the quit, or by a successful lockAndQuit. That method locks
 * every unlocked vault on the executor and performs the quit only after the task succeeds. On
 * failure the dialog stays open so the user can retry or cancel.
 */
package org.ixrato.ui.quit;

import java.awt.desktop.QuitResponse;
import java.util.List;
import java.util.concurrent.ExecutorService;
import javafx.collections.ObservableList;
import javafx.concurrent.Task;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuitController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(QuitController.class);

	private final Stage stage;
	private final QuitResponse quitResponse;
	private final ObservableList<Vault> vaultList;
	private final ExecutorService executorService;
	private final VaultService vaultService;
	public Button lockAndQuitButton;

	@Inject
	public QuitController(Stage stage, QuitResponse quitResponse, ObservableList<Vault> vaultList, ExecutorService executorService, VaultService vaultService) {
		this.stage = stage;
		this.quitResponse = quitResponse;
		this.vaultList = vaultList;
		this.executorService = executorService;
		this.vaultService = vaultService;
	}

	public void cancel() {
		stage.close();
		quitResponse.cancelQuit();
	}

	public void lockAndQuit() {
		// Disabled so a second click cannot start another lock task while one runs; the failure
		// handler enables it again.
		lockAndQuitButton.setDisable(true);
		// Snapshot of the vaults unlocked at click time; vaults unlocked afterwards are not
		// included.
		List<Vault> unlockedVaults = vaultList.stream().filter(Vault::isUnlocked).toList();
		Task<?> lockAllTask = vaultService.createLockAllTask(unlockedVaults, false);
		// Task handlers run on the JavaFX application thread, so touching the stage and the button
		// here is allowed.
		lockAllTask.setOnSucceeded(evt -> {
			stage.close();
			quitResponse.performQuit();
		});
		lockAllTask.setOnFailed(evt -> {
			LOG.warn("Locking failed", lockAllTask.getException());
			lockAndQuitButton.setDisable(false);
		});
		executorService.execute(lockAllTask);
	}

}
