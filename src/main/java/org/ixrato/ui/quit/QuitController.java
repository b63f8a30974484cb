package org.ixrato.ui.quit;

import java.awt.desktop.QuitResponse;
import java.util.concurrent.ExecutorService;
import javafx.collections.ObservableList;
import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.VaultService;

public class QuitController implements FxController {

	private final Stage stage;
	private final QuitResponse quitResponse;
	private final ObservableList<Vault> vaultList;
	private final ExecutorService executorService;
	private final VaultService vaultService;

	@Inject
	public QuitController(Stage stage, QuitResponse quitResponse, ObservableList<Vault> vaultList, ExecutorService executorService, VaultService vaultService) {
		this.stage = stage;
		this.quitResponse = quitResponse;
		this.vaultList = vaultList;
		this.executorService = executorService;
		this.vaultService = vaultService;
	}

}
