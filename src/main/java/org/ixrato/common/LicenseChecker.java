package org.ixrato.common;

import javax.inject.Inject;

class LicenseChecker {

	private final String licensePublicKey;

	@Inject
	LicenseChecker(String licensePublicKey) {
		this.licensePublicKey = licensePublicKey;
	}

}
