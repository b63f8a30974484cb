/*
 * Rates passwords. Below the environment's minimum length the score is -1; otherwise it is the
 * zxcvbn score. Descriptions come from the resource bundle.
 */
package org.ixrato.ui.common;

import com.nulabinc.zxcvbn.Zxcvbn;
import java.util.ResourceBundle;
import javax.inject.Inject;
import org.ixrato.common.Environment;

public class PasswordStrengthUtil {

	private final Zxcvbn zxcvbn = new Zxcvbn();
	private final ResourceBundle localization;
	private final Environment environment;

	@Inject
	public PasswordStrengthUtil(ResourceBundle localization, Environment environment) {
		this.localization = localization;
		this.environment = environment;
	}

	public boolean fulfillsMinimumRequirements(CharSequence password) {
		return password.length() >= environment.getMinPwLength();
	}

	public int computeRate(CharSequence password) {
		return fulfillsMinimumRequirements(password) ? zxcvbn.measure(password).getScore() : -1;
	}

	/**
	 * A negative score gives the too-short text with the minimum length formatted into it. Scores
	 * from 0 upward select keys such as passwordStrength.messageLabel.0, messageLabel.1 and so on.
	 */
	public String getStrengthDescription(int score) {
		if (score < 0) {
			return String.format(localization.getString("passwordStrength.tooShort"), environment.getMinPwLength());
		}
		return localization.getString("passwordStrength.messageLabel." + score);
	}

}
