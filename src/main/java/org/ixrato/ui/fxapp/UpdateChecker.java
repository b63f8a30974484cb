package org.ixrato.ui.fxapp;

import java.util.Comparator;
import java.util.Optional;
import javafx.beans.property.StringProperty;
import javafx.concurrent.ScheduledService;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;

public class UpdateChecker {

	private final Settings settings;
	private final Optional<String> applicationVersion;
	private final StringProperty latestVersion;
	private final Comparator<String> semVerComparator;
	private final ScheduledService<String> checkForUpdatesService;

	@Inject
	public UpdateChecker(Settings settings, Optional<String> applicationVersion, StringProperty latestVersion, Comparator<String> semVerComparator, ScheduledService<String> checkForUpdatesService) {
		this.settings = settings;
		this.applicationVersion = applicationVersion;
		this.latestVersion = latestVersion;
		this.semVerComparator = semVerComparator;
		this.checkForUpdatesService = checkForUpdatesService;
	}

}
