package org.ixrato.common;

import com.auth0.jwt.interfaces.DecodedJWT;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import org.ixrato.common.settings.Settings;

import javax.inject.Inject;
import java.util.Optional;

public class LicenseHolder {

	private final LicenseChecker licenseChecker;
	private final Settings settings;
	private final ObjectProperty<DecodedJWT> validJwtClaims = new SimpleObjectProperty<>();
	private final BooleanBinding validLicense = Bindings.isNotNull(validJwtClaims);

	@Inject
	public LicenseHolder(LicenseChecker licenseChecker, Settings settings) {
		this.licenseChecker = licenseChecker;
		this.settings = settings;
		licenseChecker.check(settings.licenseKey().get()).ifPresent(validJwtClaims::set);
	}

	public boolean validateAndStoreEncodedLicense(String encodedLicense) {
		Optional<DecodedJWT> claims = licenseChecker.check(encodedLicense);
		validJwtClaims.set(claims.orElse(null));
		if (claims.isPresent()) {
			settings.licenseKey().set(encodedLicense);
		}
		return claims.isPresent();
	}

	public BooleanBinding validLicenseProperty() {
		return validLicense;
	}

	public boolean isValidLicense() {
		return validLicense.get();
	}

}
