/*
 * Builds the main window scene as the default factory does and adds two keyboard shortcuts: the
 * shortcut key with W closes the window and with N starts adding a vault.
 */
package org.ixrato.ui.mainwindow;

import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.DefaultSceneFactory;

public class MainWindowSceneFactory extends DefaultSceneFactory {

	private final MainWindowTitleController mainWindowTitleController;
	private final VaultListController vaultListController;

	@Inject
	public MainWindowSceneFactory(Settings settings, MainWindowTitleController mainWindowTitleController, VaultListController vaultListController) {
		super(settings);
		this.mainWindowTitleController = mainWindowTitleController;
		this.vaultListController = vaultListController;
	}

	@Override
	public Scene apply(Parent parent) {
		Scene scene = super.apply(parent);
		// SHORTCUT_DOWN means Command on macOS and Control elsewhere; W goes through the title
		// controller's close, so it hides or quits just as the close button does.
		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.W, KeyCombination.SHORTCUT_DOWN), mainWindowTitleController::close);
		scene.getAccelerators().put(new KeyCodeCombination(KeyCode.N, KeyCombination.SHORTCUT_DOWN), vaultListController::didClickAddVault);
		return scene;
	}

}
