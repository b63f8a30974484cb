/*
 * Backs the general preferences tab. The theme, start-hidden and debug options are bound both ways
 * to the settings, and the theme choice is locked without a valid license. Options the platform
 * lacks are removed from the container. The auto start checkbox is filled asynchronously from the
 * strategy; toggling it writes back through the strategy and flips the box back if that fails.
 */
package org.ixrato.ui.preferences;

import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import javafx.application.Platform;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.layout.Pane;
import javafx.util.StringConverter;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.UiTheme;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.fxapp.FxApplication;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeneralPreferencesController implements FxController {

	private static final Logger LOG = LoggerFactory.getLogger(GeneralPreferencesController.class);

	private final Settings settings;
	/**
	 * When false, the start-hidden checkbox is taken out of the layout in initialize.
	 */
	private final Boolean trayMenuSupported;
	private final Optional<AutoStartStrategy> autoStartStrategy;
	private final LicenseHolder licenseHolder;
	private final ResourceBundle localization;
	public Pane container;
	public ChoiceBox<UiTheme> themeChoiceBox;
	public CheckBox startHiddenCheckbox;
	public CheckBox debugModeCheckbox;
	public CheckBox autoStartCheckbox;

	@Inject
	public GeneralPreferencesController(Settings settings, Boolean trayMenuSupported, Optional<AutoStartStrategy> autoStartStrategy, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, LicenseHolder licenseHolder, ExecutorService executorService, ResourceBundle localization, FxApplication fxApplication, Environment environment) {
		this.settings = settings;
		this.trayMenuSupported = trayMenuSupported;
		this.autoStartStrategy = autoStartStrategy;
		this.licenseHolder = licenseHolder;
		this.localization = localization;
	}

	public void initialize() {
		// Offers every theme; the converter below only turns them into display text.
		themeChoiceBox.getItems().addAll(UiTheme.values());
		themeChoiceBox.setConverter(new StringConverter<>() {
			@Override
			public String toString(UiTheme theme) {
				// The null guard covers the box having no value. Display names are bundle keys,
				// translated here.
				return theme == null ? "" : localization.getString(theme.getDisplayName());
			}

			@Override
			public UiTheme fromString(String string) {
				// A ChoiceBox has no text entry, so only toString is called on this converter.
				throw new UnsupportedOperationException();
			}
		});
		// Bidirectional, so the stored theme shows as selected and a new choice is written
		// straight to settings.
		themeChoiceBox.valueProperty().bindBidirectional(settings.theme());
		// Without a valid license the theme cannot be changed, though the current value still
		// shows.
		themeChoiceBox.disableProperty().bind(licenseHolder.validLicenseProperty().not());
		startHiddenCheckbox.selectedProperty().bindBidirectional(settings.startHidden());
		debugModeCheckbox.selectedProperty().bindBidirectional(settings.debugMode());
		// The node is removed rather than hidden, so it also gives up its layout space.
		if (!trayMenuSupported) {
			container.getChildren().remove(startHiddenCheckbox);
		}
		// The future may complete on another thread, so the checkbox update goes through
		// Platform.runLater. With no strategy, the checkbox is removed instead.
		autoStartStrategy.ifPresentOrElse(strategy -> strategy.isAutoStartEnabled().thenAccept(enabled -> Platform.runLater(() -> autoStartCheckbox.setSelected(enabled))), () -> container.getChildren().remove(autoStartCheckbox));
	}

	/**
	 * The checkbox is removed when there is no strategy, so get() relies on this handler firing
	 * only from that checkbox.
	 */
	public void toggleAutoStart() {
		try {
			if (autoStartCheckbox.isSelected()) {
				autoStartStrategy.get().enableAutoStart();
			} else {
				autoStartStrategy.get().disableAutoStart();
			}
		} catch (AutoStartStrategy.TogglingAutoStartFailedException e) {
			LOG.warn("Failed to toggle auto start.", e);
			// Flips the box back to its state before the click, so it does not show a setting that
			// failed to apply.
			autoStartCheckbox.setSelected(!autoStartCheckbox.isSelected());
		}
	}

}
