package org.ixrato.ui.common;

import java.util.ResourceBundle;
import javax.inject.Inject;
import org.ixrato.common.Environment;

public class PasswordStrengthUtil {

	private final ResourceBundle localization;
	private final Environment environment;

	@Inject
	public PasswordStrengthUtil(ResourceBundle localization, Environment environment) {
		this.localization = localization;
		this.environment = environment;
	}

}
