/*
 * Tracks the newest released version and whether it is newer than the running one. A scheduled
 * service fetches the version, and each success stores it in latestVersion, which drives the
 * updateAvailable binding. The checkForUpdates setting starts or cancels the service as it
 * changes, and through a binding it decides whether a failed fetch is retried.
 */
package org.ixrato.ui.fxapp;

import java.util.Comparator;
import java.util.Optional;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.StringProperty;
import javafx.concurrent.ScheduledService;
import javafx.util.Duration;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateChecker {

	private static final Logger LOG = LoggerFactory.getLogger(UpdateChecker.class);

	private final Settings settings;
	private final Optional<String> applicationVersion;
	private final StringProperty latestVersion;
	private final ScheduledService<String> checkForUpdatesService;
	private final BooleanBinding updateAvailable;

	@Inject
	public UpdateChecker(Settings settings, Optional<String> applicationVersion, StringProperty latestVersion, Comparator<String> semVerComparator, ScheduledService<String> checkForUpdatesService) {
		this.settings = settings;
		this.applicationVersion = applicationVersion;
		this.latestVersion = latestVersion;
		this.checkForUpdatesService = checkForUpdatesService;
		// Before any fetch the value is null and the binding is false; otherwise it is true when
		// the comparator ranks the current version below the latest, e.g. current 1.5.0 against
		// latest 1.6.0 if the comparator orders them so. It recomputes only when latestVersion
		// changes.
		this.updateAvailable = Bindings.createBooleanBinding(() -> latestVersion.get() != null && semVerComparator.compare(getCurrentVersion(), latestVersion.get()) < 0, latestVersion);
		checkForUpdatesService.setOnSucceeded(event -> {
			latestVersion.set(checkForUpdatesService.getValue());
			// A manual check may run while automatic checks are off; cancelling after the result
			// is stored stops the service from scheduling further periodic runs.
			if (!settings.checkForUpdates().get()) {
				checkForUpdatesService.cancel();
			}
		});
		checkForUpdatesService.setOnFailed(event -> LOG.warn("Failed to check for updates", checkForUpdatesService.getException()));
		// restartOnFailure follows the setting, so a failed fetch is retried only while automatic
		// checks are enabled.
		checkForUpdatesService.restartOnFailureProperty().bind(settings.checkForUpdates());
		settings.checkForUpdates().addListener((observable, wasEnabled, enabled) -> {
			if (enabled) {
				startCheckingForUpdates(Duration.ZERO);
			} else {
				checkForUpdatesService.cancel();
			}
		});
	}

	public void automaticallyCheckForUpdatesIfEnabled() {
		if (settings.checkForUpdates().get()) {
			startCheckingForUpdates(Duration.seconds(5));
		}
	}

	public void checkForUpdatesNow() {
		startCheckingForUpdates(Duration.ZERO);
	}

	private void startCheckingForUpdates(Duration initialDelay) {
		// The delay must be set before restart because ScheduledService applies it only to the
		// first run after a start; later runs wait for the period instead.
		checkForUpdatesService.cancel();
		checkForUpdatesService.setDelay(initialDelay);
		checkForUpdatesService.restart();
	}

	public StringProperty latestVersionProperty() {
		return latestVersion;
	}

	public BooleanBinding updateAvailableProperty() {
		return updateAvailable;
	}

	/**
	 * Without a known application version the text SNAPSHOT is used, which is also what
	 * updateAvailable compares against the latest version.
	 */
	public String getCurrentVersion() {
		return applicationVersion.orElse("SNAPSHOT");
	}

}
