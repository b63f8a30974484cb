/*
 * Shows the welcome pane only while the shared vault list is empty. The binding hides it as soon
 * as a vault is added and shows it again once the last vault is removed.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class WelcomeController implements FxController {

	private final ObservableList<Vault> vaultList;

	public Node root;

	@Inject
	public WelcomeController(FxApplication fxApplication, ObservableList<Vault> vaultList) {
		this.vaultList = vaultList;
	}

	public void initialize() {
		root.visibleProperty().bind(Bindings.isEmpty(vaultList));
	}

}
