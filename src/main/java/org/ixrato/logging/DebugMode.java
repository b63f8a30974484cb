package org.ixrato.logging;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import javafx.beans.value.ObservableValue;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.slf4j.LoggerFactory;

public class DebugMode {

	private static final org.slf4j.Logger LOG = LoggerFactory.getLogger(DebugMode.class);

	private final Settings settings;
	private final LoggerContext loggerContext;

	@Inject
	public DebugMode(Settings settings, LoggerContext loggerContext) {
		this.settings = settings;
		this.loggerContext = loggerContext;
	}

	public void initialize() {
		setLogLevels(settings.debugMode().get());
		settings.debugMode().addListener(this::logLevelChanged);
	}

	private void logLevelChanged(@SuppressWarnings("unused") ObservableValue<? extends Boolean> observable, @SuppressWarnings("unused") Boolean oldValue, Boolean newValue) {
		setLogLevels(newValue);
	}

	private void setLogLevels(boolean debugMode) {
		Logger root = loggerContext.getLogger(Logger.ROOT_LOGGER_NAME);
		root.setLevel(debugMode ? Level.DEBUG : Level.INFO);
		LOG.info("Debug mode {}", debugMode ? "enabled" : "disabled");
	}

}
