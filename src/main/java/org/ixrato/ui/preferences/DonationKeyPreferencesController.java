/*
 * Edits the donation key. The field starts with the stored license key, and every text change is
 * passed to the license holder for validation. The valid and invalid labels follow the holder's
 * validity flag, with the invalid label hidden while the field is empty.
 */
package org.ixrato.ui.preferences;

import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javax.inject.Inject;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;

public class DonationKeyPreferencesController implements FxController {

	private final LicenseHolder licenseHolder;
	private final Settings settings;
	public TextArea donationKeyField;
	public Label validKeyLabel;
	public Label invalidKeyLabel;

	@Inject
	public DonationKeyPreferencesController(FxApplication fxApplication, LicenseHolder licenseHolder, Settings settings) {
		this.licenseHolder = licenseHolder;
		this.settings = settings;
	}

	public void initialize() {
		// Filled before the listener is added, so loading the stored key does not trigger a
		// validation call.
		donationKeyField.setText(settings.licenseKey().get());
		donationKeyField.textProperty().addListener((observable, oldKey, newKey) -> licenseHolder.validateAndStoreEncodedLicense(newKey));
		validKeyLabel.visibleProperty().bind(licenseHolder.validLicenseProperty());
		// An empty field shows neither label, so no error appears before the user types.
		invalidKeyLabel.visibleProperty().bind(licenseHolder.validLicenseProperty().not().and(donationKeyField.textProperty().isNotEmpty()));
	}

}
