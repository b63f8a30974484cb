package org.ixrato.ui.common;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class DefaultSceneFactory {

	private final Settings settings;

	@Inject
	public DefaultSceneFactory(Settings settings) {
		this.settings = settings;
	}

}
