package org.ixrato.ui.mainwindow;

import javafx.stage.Stage;
import javax.inject.Inject;
import org.ixrato.common.LicenseHolder;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.UpdateChecker;
import org.ixrato.ui.launcher.AppLifecycleListener;

public class MainWindowTitleController implements FxController {

	private final AppLifecycleListener appLifecycleListener;
	private final Stage stage;
	private final FxApplication fxApplication;
	private final Boolean trayMenuSupported;
	private final UpdateChecker updateChecker;
	private final LicenseHolder licenseHolder;

	@Inject
	public MainWindowTitleController(AppLifecycleListener appLifecycleListener, Stage stage, FxApplication fxApplication, Boolean trayMenuSupported, UpdateChecker updateChecker, LicenseHolder licenseHolder) {
		this.appLifecycleListener = appLifecycleListener;
		this.stage = stage;
		this.fxApplication = fxApplication;
		this.trayMenuSupported = trayMenuSupported;
		this.updateChecker = updateChecker;
		this.licenseHolder = licenseHolder;
	}

}
