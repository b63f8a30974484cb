package org.ixrato.common.settings;

import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Inject;
import org.ixrato.common.Environment;

public class SettingsProvider {

	private final Environment environment;
	private final ScheduledExecutorService scheduledExecutorService;

	@Inject
	public SettingsProvider(Environment environment, ScheduledExecutorService scheduledExecutorService) {
		this.environment = environment;
		this.scheduledExecutorService = scheduledExecutorService;
	}

}
