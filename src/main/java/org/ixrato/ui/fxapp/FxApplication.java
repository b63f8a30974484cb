package org.ixrato.ui.fxapp;

import java.awt.SystemTray;
import java.awt.desktop.QuitResponse;
import java.util.Optional;
import javafx.application.Application;
import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableSet;
import javafx.collections.SetChangeListener;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.UiTheme;
import org.ixrato.common.vaults.Vault;
import org.ixrato.jni.MacFunctions;
import org.ixrato.ui.common.VaultService;
import org.ixrato.ui.mainwindow.MainWindowComponent;
import org.ixrato.ui.preferences.PreferencesComponent;
import org.ixrato.ui.preferences.SelectedPreferencesTab;
import org.ixrato.ui.quit.QuitComponent;
import org.ixrato.ui.unlock.UnlockComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxApplication {

	private static final Logger LOG = LoggerFactory.getLogger(FxApplication.class);

	private final Settings settings;
	private final MainWindowComponent mainWindowComponent;
	private final PreferencesComponent preferencesComponent;
	private final Provider<UnlockComponent.Builder> unlockComponentBuilder;
	private final Provider<QuitComponent.Builder> quitComponentBuilder;
	private final Optional<MacFunctions> optionalMacFunctions;
	private final VaultService vaultService;
	private final LicenseHolder licenseHolder;
	private final ObservableSet<Stage> visibleStages;

	@Inject
	public FxApplication(Settings settings, MainWindowComponent mainWindowComponent, PreferencesComponent preferencesComponent, Provider<UnlockComponent.Builder> unlockComponentBuilder, Provider<QuitComponent.Builder> quitComponentBuilder, Optional<MacFunctions> optionalMacFunctions, VaultService vaultService, LicenseHolder licenseHolder, ObservableSet<Stage> visibleStages) {
		this.settings = settings;
		this.mainWindowComponent = mainWindowComponent;
		this.preferencesComponent = preferencesComponent;
		this.unlockComponentBuilder = unlockComponentBuilder;
		this.quitComponentBuilder = quitComponentBuilder;
		this.optionalMacFunctions = optionalMacFunctions;
		this.vaultService = vaultService;
		this.licenseHolder = licenseHolder;
		this.visibleStages = visibleStages;
	}

	public void start() {
		settings.theme().addListener(this::themeChanged);
		loadSelectedStyleSheet(settings.theme().get());
		optionalMacFunctions.ifPresent(macFunctions -> visibleStages.addListener(this::visibleStagesChanged));
		if (!settings.startHidden().get() || !SystemTray.isSupported()) {
			showMainWindow();
		}
	}

	private void visibleStagesChanged(SetChangeListener.Change<? extends Stage> change) {
		MacFunctions.MacApplicationUiState uiState = optionalMacFunctions.get().uiState();
		if (visibleStages.isEmpty()) {
			uiState.transformToAgentApplication();
		} else {
			uiState.transformToForegroundApplication();
		}
	}

	public void showMainWindow() {
		Platform.runLater(() -> {
			Stage stage = mainWindowComponent.window();
			stage.setScene(mainWindowComponent.scene().get());
			stage.show();
			stage.toFront();
			stage.requestFocus();
		});
	}

	public void showPreferencesWindow(SelectedPreferencesTab selectedTab) {
		Platform.runLater(() -> {
			Stage stage = preferencesComponent.window();
			stage.setScene(preferencesComponent.scene().get());
			preferencesComponent.selectedTabProperty().set(selectedTab);
			stage.show();
			stage.toFront();
			stage.requestFocus();
		});
	}

	public void showQuitWindow(QuitResponse response) {
		Platform.runLater(() -> {
			QuitComponent quitComponent = quitComponentBuilder.get().quitResponse(response).build();
			Stage stage = quitComponent.window();
			stage.setScene(quitComponent.scene().get());
			stage.show();
			stage.toFront();
			stage.requestFocus();
		});
	}

	public void startUnlockWorkflow(Vault vault, Optional<Stage> owner) {
		Platform.runLater(() -> {
			UnlockComponent unlockComponent = unlockComponentBuilder.get().vault(vault).owner(owner).build();
			unlockComponent.defaultExecutorService().submit(unlockComponent.unlockWorkflow());
		});
	}

	public VaultService getVaultService() {
		return vaultService;
	}

	private void themeChanged(@SuppressWarnings("unused") ObservableValue<? extends UiTheme> observable, @SuppressWarnings("unused") UiTheme oldValue, UiTheme newValue) {
		loadSelectedStyleSheet(newValue);
	}

	private void loadSelectedStyleSheet(UiTheme desiredTheme) {
		UiTheme theme = licenseHolder.isValidLicense() ? desiredTheme : UiTheme.LIGHT;
		String styleSheet = theme == UiTheme.DARK ? "/css/dark_theme.css" : "/css/light_theme.css";
		Application.setUserAgentStylesheet(getClass().getResource(styleSheet).toString());
		LOG.debug("Applied theme {}", theme);
	}

}
