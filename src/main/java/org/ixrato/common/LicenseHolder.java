/*
 * Keeps the claims of the currently valid license in an observable property and exposes validity
 * as a binding that is true exactly when claims are present. The stored key is checked once at
 * construction; a new key replaces the in-memory claims and is written to settings only when it
 * verifies.
 */
package org.ixrato.common;

import com.auth0.jwt.interfaces.DecodedJWT;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import org.ixrato.common.settings.Settings;

import javax.inject.Inject;

public class LicenseHolder {

	private final LicenseChecker licenseChecker;
	private final Settings settings;
	private final ObjectProperty<DecodedJWT> validJwtClaims = new SimpleObjectProperty<>();
	private final BooleanBinding validLicense = Bindings.isNotNull(validJwtClaims);

	@Inject
	public LicenseHolder(LicenseChecker licenseChecker, Settings settings) {
		this.licenseChecker = licenseChecker;
		this.settings = settings;
		// The default stored key is "", which fails verification and leaves the claims null, so
		// validity starts false.
		licenseChecker.check(settings.licenseKey().get()).ifPresent(validJwtClaims::set);
	}

	public boolean validateAndStoreEncodedLicense(String encodedLicense) {
		// Claims are replaced even on failure, so an invalid attempt clears a previously valid
		// state in memory while the stored key stays untouched.
		validJwtClaims.set(licenseChecker.check(encodedLicense).orElse(null));
		if (isValidLicense()) {
			// Setting the property fires the Settings listener, which schedules a save.
			settings.licenseKey().set(encodedLicense);
		}
		return isValidLicense();
	}

	public BooleanBinding validLicenseProperty() {
		return validLicense;
	}

	public boolean isValidLicense() {
		return validLicense.get();
	}

}
