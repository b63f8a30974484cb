package org.ixrato.ui.preferences;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.UpdateChecker;

public class UpdatesPreferencesController implements FxController {

	private final FxApplication fxApplication;
	private final Settings settings;
	private final UpdateChecker updateChecker;

	@Inject
	public UpdatesPreferencesController(FxApplication fxApplication, Settings settings, UpdateChecker updateChecker) {
		this.fxApplication = fxApplication;
		this.settings = settings;
		this.updateChecker = updateChecker;
	}

}
