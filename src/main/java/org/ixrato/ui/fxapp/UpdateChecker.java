package org.ixrato.ui.fxapp;

import java.util.Comparator;
import java.util.Optional;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.StringProperty;
import javafx.concurrent.ScheduledService;
import javafx.concurrent.WorkerStateEvent;
import javafx.util.Duration;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateChecker {

	private static final Logger LOG = LoggerFactory.getLogger(UpdateChecker.class);
	private static final Duration AUTO_CHECK_DELAY = Duration.seconds(5);

	private final Settings settings;
	private final Optional<String> applicationVersion;
	private final StringProperty latestVersion;
	private final Comparator<String> semVerComparator;
	private final ScheduledService<String> checkForUpdatesService;
	private final BooleanBinding updateAvailable;

	@Inject
	public UpdateChecker(Settings settings, Optional<String> applicationVersion, StringProperty latestVersion, Comparator<String> semVerComparator, ScheduledService<String> checkForUpdatesService) {
		this.settings = settings;
		this.applicationVersion = applicationVersion;
		this.latestVersion = latestVersion;
		this.semVerComparator = semVerComparator;
		this.checkForUpdatesService = checkForUpdatesService;
		this.updateAvailable = Bindings.createBooleanBinding(() -> latestVersion.get() != null && semVerComparator.compare(getCurrentVersion(), latestVersion.get()) < 0, latestVersion);
		checkForUpdatesService.setOnSucceeded(this::checkSucceeded);
		checkForUpdatesService.setOnFailed(this::checkFailed);
		checkForUpdatesService.restartOnFailureProperty().bind(settings.checkForUpdates());
	}

	public void automaticallyCheckForUpdatesIfEnabled() {
		if (settings.checkForUpdates().get()) {
			startCheckingForUpdates(AUTO_CHECK_DELAY);
		}
	}

	public void checkForUpdatesNow() {
		startCheckingForUpdates(Duration.ZERO);
	}

	private void startCheckingForUpdates(Duration initialDelay) {
		checkForUpdatesService.cancel();
		checkForUpdatesService.setDelay(initialDelay);
		checkForUpdatesService.restart();
	}

	private void checkSucceeded(WorkerStateEvent event) {
		String latest = checkForUpdatesService.getValue();
		LOG.info("Current version: {}, latest version: {}", getCurrentVersion(), latest);
		latestVersion.set(latest);
		if (!settings.checkForUpdates().get()) {
			checkForUpdatesService.cancel();
		}
	}

	private void checkFailed(WorkerStateEvent event) {
		LOG.warn("Failed to check for updates", checkForUpdatesService.getException());
	}

	public StringProperty latestVersionProperty() {
		return latestVersion;
	}

	public BooleanBinding updateAvailableProperty() {
		return updateAvailable;
	}

	public String getCurrentVersion() {
		return applicationVersion.orElse("SNAPSHOT");
	}

}
