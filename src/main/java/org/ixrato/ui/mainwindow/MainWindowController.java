package org.ixrato.ui.mainwindow;

import java.io.File;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.List;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.wrongfilealert.WrongFileAlertComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainWindowController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(MainWindowController.class);

	private final Stage stage;
	private final VaultListManager vaultListManager;
	private final ObjectProperty<Vault> selectedVault;
	private final Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder;

	@Inject
	public MainWindowController(Stage stage, VaultListManager vaultListManager, ObjectProperty<Vault> selectedVault, Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilder) {
		this.stage = stage;
		this.vaultListManager = vaultListManager;
		this.selectedVault = selectedVault;
		this.wrongFileAlertComponentBuilder = wrongFileAlertComponentBuilder;
	}

	@FXML
	public void handleDragOver(DragEvent event) {
		if (event.getDragboard().hasFiles()) {
			event.acceptTransferModes(TransferMode.ANY);
		}
	}

	@FXML
	public void handleDragDropped(DragEvent event) {
		if (event.getDragboard().hasFiles()) {
			addVaults(event.getDragboard().getFiles());
			event.setDropCompleted(true);
		}
	}

	private void addVaults(List<File> files) {
		boolean allVaults = true;
		for (File file : files) {
			Path path = file.toPath();
			Path vaultPath = path.endsWith(Constants.MASTERKEY_FILENAME) ? path.getParent() : path;
			try {
				selectedVault.set(vaultListManager.add(vaultPath));
			} catch (NoSuchFileException e) {
				LOG.debug("Not a vault: {}", path);
				allVaults = false;
			}
		}
		if (!allVaults) {
			showWrongFileAlert();
		}
	}

	private void showWrongFileAlert() {
		WrongFileAlertComponent component = wrongFileAlertComponentBuilder.get().build();
		Stage alertStage = component.window();
		alertStage.setScene(component.scene().get());
		alertStage.show();
	}

}
