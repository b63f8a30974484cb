package org.ixrato.ui.preferences;

import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutorService;
import javafx.application.Platform;
import javafx.beans.property.ObjectProperty;
import javafx.fxml.FXML;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.Hyperlink;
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
	private final Boolean trayMenuSupported;
	private final Optional<AutoStartStrategy> autoStartStrategy;
	private final ObjectProperty<SelectedPreferencesTab> selectedTabProperty;
	private final LicenseHolder licenseHolder;
	private final ExecutorService executorService;
	private final ResourceBundle localization;
	private final FxApplication fxApplication;
	private final Environment environment;
	public Pane container;
	public ChoiceBox<UiTheme> themeChoiceBox;
	public Hyperlink themeNeedsDonationKeyLink;
	public CheckBox startHiddenCheckbox;
	public CheckBox debugModeCheckbox;
	public CheckBox autoStartCheckbox;

	@Inject
	public GeneralPreferencesController(Settings settings, Boolean trayMenuSupported, Optional<AutoStartStrategy> autoStartStrategy, ObjectProperty<SelectedPreferencesTab> selectedTabProperty, LicenseHolder licenseHolder, ExecutorService executorService, ResourceBundle localization, FxApplication fxApplication, Environment environment) {
		this.settings = settings;
		this.trayMenuSupported = trayMenuSupported;
		this.autoStartStrategy = autoStartStrategy;
		this.selectedTabProperty = selectedTabProperty;
		this.licenseHolder = licenseHolder;
		this.executorService = executorService;
		this.localization = localization;
		this.fxApplication = fxApplication;
		this.environment = environment;
	}

	@FXML
	public void initialize() {
		themeChoiceBox.getItems().addAll(UiTheme.values());
		themeChoiceBox.setConverter(new UiThemeConverter());
		themeChoiceBox.valueProperty().bindBidirectional(settings.theme());
		themeChoiceBox.disableProperty().bind(licenseHolder.validLicenseProperty().not());
		themeNeedsDonationKeyLink.visibleProperty().bind(licenseHolder.validLicenseProperty().not());
		startHiddenCheckbox.selectedProperty().bindBidirectional(settings.startHidden());
		debugModeCheckbox.selectedProperty().bindBidirectional(settings.debugMode());
		if (!trayMenuSupported) {
			container.getChildren().remove(startHiddenCheckbox);
		}
		autoStartStrategy.ifPresentOrElse(strategy -> strategy.isAutoStartEnabled().thenAccept(enabled -> Platform.runLater(() -> autoStartCheckbox.setSelected(enabled))), //
				() -> container.getChildren().remove(autoStartCheckbox));
	}

	@FXML
	public void showDonationKeyTab() {
		selectedTabProperty.set(SelectedPreferencesTab.DONATION_KEY);
	}

	@FXML
	public void toggleAutoStart() {
		boolean enable = autoStartCheckbox.isSelected();
		autoStartStrategy.ifPresent(strategy -> executorService.execute(() -> {
			try {
				if (enable) {
					strategy.enableAutoStart();
				} else {
					strategy.disableAutoStart();
				}
			} catch (AutoStartStrategy.TogglingAutoStartFailedException e) {
				LOG.warn("Failed to toggle auto start.", e);
				Platform.runLater(() -> autoStartCheckbox.setSelected(!enable));
			}
		}));
	}

	private class UiThemeConverter extends StringConverter<UiTheme> {

		@Override
		public String toString(UiTheme theme) {
			return theme == null ? "" : localization.getString(theme.getDisplayName());
		}

		@Override
		public UiTheme fromString(String string) {
			throw new UnsupportedOperationException();
		}

	}

}
