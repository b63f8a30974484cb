package org.ixrato.logging;

import ch.qos.logback.classic.LoggerContext;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class DebugMode {

	private final Settings settings;
	private final LoggerContext loggerContext;

	@Inject
	public DebugMode(Settings settings, LoggerContext loggerContext) {
		this.settings = settings;
		this.loggerContext = loggerContext;
	}

}
