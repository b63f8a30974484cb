package org.ixrato.ui.common;

import javafx.beans.property.ObjectProperty;

import java.util.ResourceBundle;

public class NewPasswordController implements FxController {

	private final ResourceBundle resourceBundle;
	private final PasswordStrengthUtil strengthRater;
	private final ObjectProperty<CharSequence> password;

	public NewPasswordController(ResourceBundle resourceBundle, PasswordStrengthUtil strengthRater, ObjectProperty<CharSequence> password) {
		this.resourceBundle = resourceBundle;
		this.strengthRater = strengthRater;
		this.password = password;
	}

}
