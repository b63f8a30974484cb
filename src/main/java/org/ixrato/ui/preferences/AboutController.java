/*
 * Sets the about pane's version label once at load. The text is the current version plus the build
 * number in parentheses when the environment has one; for example, build 42 appends " (42)", and
 * no build number appends nothing.
 */
package org.ixrato.ui.preferences;

import javafx.scene.control.Label;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.UpdateChecker;

public class AboutController implements FxController {

	private final UpdateChecker updateChecker;
	private final Environment environment;
	public Label versionLabel;

	@Inject
	public AboutController(UpdateChecker updateChecker, Environment environment) {
		this.updateChecker = updateChecker;
		this.environment = environment;
	}

	public void initialize() {
		versionLabel.setText(updateChecker.getCurrentVersion() + environment.getBuildNumber().map(buildNumber -> " (" + buildNumber + ")").orElse(""));
	}

}
