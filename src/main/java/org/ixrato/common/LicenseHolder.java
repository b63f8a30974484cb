package org.ixrato.common;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class LicenseHolder {

	private final LicenseChecker licenseChecker;
	private final Settings settings;

	@Inject
	public LicenseHolder(LicenseChecker licenseChecker, Settings settings) {
		this.licenseChecker = licenseChecker;
		this.settings = settings;
	}

}
