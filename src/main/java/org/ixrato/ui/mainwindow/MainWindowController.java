/*
 * Lets the main window accept files dropped onto it. Each dropped path is added to the vault list
 * and becomes the selected vault. If any path is not found, one alert window is shown after the
 * whole drop is processed.
 */
package org.ixrato.ui.mainwindow;

import java.io.File;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import javafx.beans.property.ObjectProperty;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.wrongfilealert.WrongFileAlertComponent;

public class MainWindowController implements FxController {

	private final VaultListManager vaultListManager;
	private final ObjectProperty<Vault> selectedVault;
	private final Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder;

	@Inject
	public MainWindowController(Stage stage, VaultListManager vaultListManager, ObjectProperty<Vault> selectedVault, Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder) {
		this.vaultListManager = vaultListManager;
		this.selectedVault = selectedVault;
		this.wrongFileAlertComponentBuilder = wrongFileAlertComponentBuilder;
	}

	public void handleDragOver(DragEvent event) {
		if (event.getDragboard().hasFiles()) {
			// Accepting only when files are present refuses other drag content, so no drop follows
			// for it.
			event.acceptTransferModes(TransferMode.ANY);
		}
	}

	public void handleDragDropped(DragEvent event) {
		// Starts true and turns false on the first missing path; the remaining files are still
		// processed.
		boolean allVaults = true;
		for (File file : event.getDragboard().getFiles()) {
			Path path = file.toPath();
			try {
				// A path ending in the masterkey file name stands for its parent folder; each
				// successful add replaces the selection, so after a drop of several files the last
				// one added stays selected.
				selectedVault.set(vaultListManager.add(path.endsWith(Constants.MASTERKEY_FILENAME) ? path.getParent() : path));
			} catch (NoSuchFileException e) {
				allVaults = false;
			}
		}
		// The drop is reported as completed even when some paths failed, because those failures
		// are reported through the alert instead.
		event.setDropCompleted(true);
		if (!allVaults) {
			WrongFileAlertComponent component = wrongFileAlertComponentBuilder.get().build();
			FxApplication.showWindow(component.window(), component.scene());
		}
	}

}
