/*
 * Form for entering a new password twice. Each edit of either field rates strength, updates the
 * bar and labels, and writes the password to the given property only when both entries match and
 * meet the minimum length. Otherwise the property is set to null.
 */
package org.ixrato.ui.common;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressBar;

import java.util.ResourceBundle;

public class NewPasswordController implements FxController {

	private final ResourceBundle resourceBundle;
	private final PasswordStrengthUtil strengthRater;
	private final ObjectProperty<CharSequence> password;

	public PasswordField passwordField;
	public PasswordField reenterField;
	public ProgressBar passwordStrengthBar;
	public Label passwordStrengthLabel;
	public Label passwordMatchLabel;

	public NewPasswordController(ResourceBundle resourceBundle, PasswordStrengthUtil strengthRater, ObjectProperty<CharSequence> password) {
		this.resourceBundle = resourceBundle;
		this.strengthRater = strengthRater;
		this.password = password;
	}

	public void initialize() {
		passwordField.textProperty().addListener(this::passwordsChanged);
		reenterField.textProperty().addListener(this::passwordsChanged);
	}

	private void passwordsChanged(Observable observable) {
		String newPassword = passwordField.getText();
		String reentered = reenterField.getText();
		int score = strengthRater.computeRate(newPassword);
		// Scores run from -1 for too short up to 4. Adding one and dividing by five maps -1 to an
		// empty bar, 2 to 0.6 and 4 to a full bar.
		passwordStrengthBar.setProgress((score + 1) / 5.0);
		passwordStrengthLabel.setText(newPassword.isEmpty() ? "" : strengthRater.getStrengthDescription(score));
		boolean matches = newPassword.equals(reentered);
		// The match label stays blank until something is typed in the second field.
		passwordMatchLabel.setText(reentered.isEmpty() ? "" : resourceBundle.getString(matches ? "newPassword.passwordsMatch" : "newPassword.passwordsDoNotMatch"));
		password.set(matches && strengthRater.fulfillsMinimumRequirements(newPassword) ? newPassword : null);
	}

}
