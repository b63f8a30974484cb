package org.ixrato.ui.preferences;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.ui.common.FxController;

public class VolumePreferencesController implements FxController {

	private final Settings settings;

	@Inject
	public VolumePreferencesController(Settings settings) {
		this.settings = settings;
	}

}
