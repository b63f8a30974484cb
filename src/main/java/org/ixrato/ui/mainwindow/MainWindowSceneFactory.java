package org.ixrato.ui.mainwindow;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class MainWindowSceneFactory {

	private final Settings settings;
	private final MainWindowTitleController mainWindowTitleController;
	private final VaultListController vaultListController;

	@Inject
	public MainWindowSceneFactory(Settings settings, MainWindowTitleController mainWindowTitleController, VaultListController vaultListController) {
		this.settings = settings;
		this.mainWindowTitleController = mainWindowTitleController;
		this.vaultListController = vaultListController;
	}

}
