package org.ixrato.ui.traymenu;

import java.util.ResourceBundle;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.launcher.AppLifecycleListener;
import org.ixrato.ui.launcher.FxApplicationStarter;

class TrayMenuController {

	private final ResourceBundle localization;
	private final AppLifecycleListener appLifecycleListener;
	private final FxApplicationStarter fxApplicationStarter;
	private final ObservableList<Vault> vaultList;

	@Inject
	TrayMenuController(ResourceBundle localization, AppLifecycleListener appLifecycleListener, FxApplicationStarter fxApplicationStarter, ObservableList<Vault> vaultList) {
		this.localization = localization;
		this.appLifecycleListener = appLifecycleListener;
		this.fxApplicationStarter = fxApplicationStarter;
		this.vaultList = vaultList;
	}

}
