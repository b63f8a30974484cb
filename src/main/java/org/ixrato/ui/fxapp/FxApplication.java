package org.ixrato.ui.fxapp;

import java.util.Optional;
import javafx.collections.ObservableSet;
import javafx.stage.Stage;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.settings.Settings;
import org.ixrato.jni.MacFunctions;
import org.ixrato.ui.common.VaultService;
import org.ixrato.ui.mainwindow.MainWindowComponent;
import org.ixrato.ui.preferences.PreferencesComponent;
import org.ixrato.ui.quit.QuitComponent;
import org.ixrato.ui.unlock.UnlockComponent;

public class FxApplication {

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

}
