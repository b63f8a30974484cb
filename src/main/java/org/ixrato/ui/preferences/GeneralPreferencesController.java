package org.ixrato.ui.preferences;

import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class GeneralPreferencesController implements FxController {

	private final Settings settings;
	private final Boolean trayMenuSupported;
	private final Optional<AutoStartStrategy> autoStartStrategy;
	private final ObjectProperty<SelectedPreferencesTab> selectedTabProperty;
	private final LicenseHolder licenseHolder;
	private final ExecutorService executorService;
	private final ResourceBundle localization;
	private final FxApplication fxApplication;
	private final Environment environment;

	@Inject
	public GeneralPreferencesController(Settings settings, Boolean trayMenuSupported, Optional<AutoStartStrategy> autoStartStrategy, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, LicenseHolder licenseHolder, ExecutorService executorService, ResourceBundle localization, FxApplication fxApplication, Environment environment) {
		this.settings = settings;
		this.trayMenuSupported = trayMenuSupported;
		this.autoStartStrategy = autoStartStrategy;
		this.selectedTabProperty = selectedTabProperty;
		this.licenseHolder = licenseHolder;
		this.executorService = executorService;
		this.localization = localization;
		this.fxApplication = fxApplication;
		this.environment = environment;
	}

}
