package org.ixrato.ui.preferences;

import javax.inject.Inject;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class DonationKeyPreferencesController implements FxController {

	private final FxApplication fxApplication;
	private final LicenseHolder licenseHolder;
	private final Settings settings;

	@Inject
	public DonationKeyPreferencesController(FxApplication fxApplication, LicenseHolder licenseHolder, Settings settings) {
		this.fxApplication = fxApplication;
		this.licenseHolder = licenseHolder;
		this.settings = settings;
	}

}
