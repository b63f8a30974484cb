/*
 * Builds the application's object graph by hand. The root component creates each shared service at
 * most once, on first request, and hands out the Ixrato entry object, while nested component
 * classes build per-vault, per-window and per-dialog graphs on demand. Each component keeps one
 * Provider field per binding, and its initialize method assigns them in dependency order. Bindings
 * wrapped in DoubleCheck create their instance on the first get() and reuse it afterwards;
 * unwrapped ones build anew on every get(). Inner component classes are non-static, so they read
 * the enclosing component's provider fields directly, and that is how a dialog reaches the same
 * Settings, executor and vault list as the root. Builders that take inputs reject null for
 * required values and fail in build() when one was never set, and window components assemble a map
 * from controller class to provider that their FXML loader factory draws controllers from.
 */
package org.ixrato.launcher;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;

import com.google.common.collect.ImmutableMap;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.awt.desktop.QuitResponse;
import java.net.InetSocketAddress;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javafx.beans.binding.Binding;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.ObservableList;
import javafx.collections.ObservableSet;
import javafx.concurrent.ScheduledService;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.inject.Provider;

import org.ixrato.common.CommonsModule_ProvideExecutorServiceFactory;
import org.ixrato.common.CommonsModule_ProvideLicensePublicKeyFactory;
import org.ixrato.common.CommonsModule_ProvideScheduledExecutorServiceFactory;
import org.ixrato.common.CommonsModule_ProvideServerSocketAddressBindingFactory;
import org.ixrato.common.CommonsModule_ProvideSettingsFactory;
import org.ixrato.common.CommonsModule_ProvideVaultListFactory;
import org.ixrato.common.CommonsModule_ProvideWebDavServerFactory;
import org.ixrato.common.CommonsModule_ProvidesSemVerComparatorFactory;
import org.ixrato.common.Environment;
import org.ixrato.common.Environment_Factory;
import org.ixrato.common.JniModule;
import org.ixrato.common.JniModule_ProvideOptionalMacFunctionsFactory;
import org.ixrato.common.JniModule_ProvideOptionalWinFunctionsFactory;
import org.ixrato.common.LicenseChecker_Factory;
import org.ixrato.common.LicenseHolder;
import org.ixrato.common.LicenseHolder_Factory;
import org.ixrato.common.ShutdownHook;
import org.ixrato.common.ShutdownHook_Factory;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.SettingsProvider;
import org.ixrato.common.settings.SettingsProvider_Factory;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.common.vaults.DokanyVolume;
import org.ixrato.common.vaults.DokanyVolume_Factory;
import org.ixrato.common.vaults.FuseVolume;
import org.ixrato.common.vaults.FuseVolume_Factory;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultComponent;
import org.ixrato.common.vaults.VaultListManager;
import org.ixrato.common.vaults.VaultListManager_Factory;
import org.ixrato.common.vaults.VaultModule;
import org.ixrato.common.vaults.VaultModule_ProvideCryptoFileSystemReferenceFactory;
import org.ixrato.common.vaults.VaultModule_ProvideDefaultMountFlagsFactory;
import org.ixrato.common.vaults.VaultModule_ProvideLastKnownExceptionFactory;
import org.ixrato.common.vaults.VaultModule_ProvideVaultStateFactory;
import org.ixrato.common.vaults.VaultModule_ProvideVolumeFactory;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.common.vaults.VaultStats;
import org.ixrato.common.vaults.VaultStats_Factory;
import org.ixrato.common.vaults.Vault_Factory;
import org.ixrato.common.vaults.Volume;
import org.ixrato.common.vaults.WebDavVolume;
import org.ixrato.common.vaults.WebDavVolume_Factory;
import org.ixrato.common.vaults.WindowsDriveLetters;
import org.ixrato.common.vaults.WindowsDriveLetters_Factory;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.cryptofs.common.FileSystemCapabilityChecker;
import org.ixrato.frontend.webdav.WebDavServer;
import org.ixrato.jni.MacFunctions;
import org.ixrato.jni.WinFunctions;
import org.ixrato.keychain.KeychainManager;
import org.ixrato.keychain.KeychainModule_ProvideKeychainManagerFactory;
import org.ixrato.keychain.KeychainModule_ProvideSupportedKeychainFactory;
import org.ixrato.keychain.LinuxSecretServiceKeychainAccess;
import org.ixrato.keychain.LinuxSecretServiceKeychainAccess_Factory;
import org.ixrato.keychain.MacSystemKeychainAccess_Factory;
import org.ixrato.keychain.WindowsProtectedKeychainAccess_Factory;
import org.ixrato.logging.DebugMode;
import org.ixrato.logging.DebugMode_Factory;
import org.ixrato.logging.LoggerConfiguration;
import org.ixrato.logging.LoggerConfiguration_Factory;
import org.ixrato.logging.LoggerModule;
import org.ixrato.logging.LoggerModule_ProvideFileAppenderFactory;
import org.ixrato.logging.LoggerModule_ProvideLayoutEncoderFactory;
import org.ixrato.logging.LoggerModule_ProvideLoggerContextFactory;
import org.ixrato.logging.LoggerModule_ProvideStdoutAppenderFactory;
import org.ixrato.logging.LoggerModule_ProvideUpgradeAppenderFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideChooseExistingVaultSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideCreateNewVaultLocationSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideCreateNewVaultNameSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideCreateNewVaultPasswordSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideCreateNewVaultRecoveryKeySceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideCreateNewVaultSuccessSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideNewPasswordControllerFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideNewPasswordPropertyFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideRecoveryKeyDisplayControllerFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideRecoveryKeyFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideStageFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideVaultFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideVaultNameFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideVaultPathFactory;
import org.ixrato.ui.addvaultwizard.AddVaultModule_ProvideWelcomeSceneFactory;
import org.ixrato.ui.addvaultwizard.AddVaultSuccessController;
import org.ixrato.ui.addvaultwizard.AddVaultSuccessController_Factory;
import org.ixrato.ui.addvaultwizard.AddVaultWelcomeController;
import org.ixrato.ui.addvaultwizard.AddVaultWelcomeController_Factory;
import org.ixrato.ui.addvaultwizard.AddVaultWizardComponent;
import org.ixrato.ui.addvaultwizard.ChooseExistingVaultController;
import org.ixrato.ui.addvaultwizard.ChooseExistingVaultController_Factory;
import org.ixrato.ui.addvaultwizard.CreateNewVaultLocationController;
import org.ixrato.ui.addvaultwizard.CreateNewVaultLocationController_Factory;
import org.ixrato.ui.addvaultwizard.CreateNewVaultNameController;
import org.ixrato.ui.addvaultwizard.CreateNewVaultNameController_Factory;
import org.ixrato.ui.addvaultwizard.CreateNewVaultPasswordController;
import org.ixrato.ui.addvaultwizard.CreateNewVaultPasswordController_Factory;
import org.ixrato.ui.addvaultwizard.CreateNewVaultRecoveryKeyController;
import org.ixrato.ui.addvaultwizard.CreateNewVaultRecoveryKeyController_Factory;
import org.ixrato.ui.addvaultwizard.LocationPresets;
import org.ixrato.ui.addvaultwizard.LocationPresets_Factory;
import org.ixrato.ui.addvaultwizard.ReadmeGenerator;
import org.ixrato.ui.addvaultwizard.ReadmeGenerator_Factory;
import org.ixrato.ui.changepassword.ChangePasswordComponent;
import org.ixrato.ui.changepassword.ChangePasswordController;
import org.ixrato.ui.changepassword.ChangePasswordController_Factory;
import org.ixrato.ui.changepassword.ChangePasswordModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.changepassword.ChangePasswordModule_ProvideNewPasswordControllerFactory;
import org.ixrato.ui.changepassword.ChangePasswordModule_ProvideNewPasswordPropertyFactory;
import org.ixrato.ui.changepassword.ChangePasswordModule_ProvideStageFactory;
import org.ixrato.ui.changepassword.ChangePasswordModule_ProvideUnlockSceneFactory;
import org.ixrato.ui.common.DefaultSceneFactory;
import org.ixrato.ui.common.DefaultSceneFactory_Factory;
import org.ixrato.ui.common.ErrorComponent;
import org.ixrato.ui.common.ErrorController;
import org.ixrato.ui.common.ErrorController_Factory;
import org.ixrato.ui.common.ErrorModule_ProvideErrorSceneFactory;
import org.ixrato.ui.common.ErrorModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.common.ErrorModule_ProvideStackTraceFactory;
import org.ixrato.ui.common.FXMLLoaderFactory;
import org.ixrato.ui.common.FxController;
import org.ixrato.ui.common.NewPasswordController;
import org.ixrato.ui.common.PasswordStrengthUtil;
import org.ixrato.ui.common.PasswordStrengthUtil_Factory;
import org.ixrato.ui.common.StageFactory;
import org.ixrato.ui.common.VaultService;
import org.ixrato.ui.common.VaultService_Factory;
import org.ixrato.ui.forgetPassword.ForgetPasswordComponent;
import org.ixrato.ui.forgetPassword.ForgetPasswordController;
import org.ixrato.ui.forgetPassword.ForgetPasswordController_Factory;
import org.ixrato.ui.forgetPassword.ForgetPasswordModule_ProvideConfirmedPropertyFactory;
import org.ixrato.ui.forgetPassword.ForgetPasswordModule_ProvideForgetPasswordSceneFactory;
import org.ixrato.ui.forgetPassword.ForgetPasswordModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.forgetPassword.ForgetPasswordModule_ProvideStageFactory;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.FxApplicationComponent;
import org.ixrato.ui.fxapp.FxApplicationModule_ProvideMainWindowComponentFactory;
import org.ixrato.ui.fxapp.FxApplicationModule_ProvidePreferencesComponentFactory;
import org.ixrato.ui.fxapp.FxApplicationModule_ProvideStageFactoryFactory;
import org.ixrato.ui.fxapp.FxApplicationModule_ProvideVisibleStagesFactory;
import org.ixrato.ui.fxapp.FxApplicationModule_ProvideWindowIconsFactory;
import org.ixrato.ui.fxapp.FxApplication_Factory;
import org.ixrato.ui.fxapp.UpdateChecker;
import org.ixrato.ui.fxapp.UpdateCheckerModule_ProvideCheckForUpdateIntervalFactory;
import org.ixrato.ui.fxapp.UpdateCheckerModule_ProvideCheckForUpdatesRequestFactory;
import org.ixrato.ui.fxapp.UpdateCheckerModule_ProvideCheckForUpdatesServiceFactory;
import org.ixrato.ui.fxapp.UpdateCheckerModule_ProvideHttpClientFactory;
import org.ixrato.ui.fxapp.UpdateCheckerModule_ProvideLatestVersionFactory;
import org.ixrato.ui.fxapp.UpdateChecker_Factory;
import org.ixrato.ui.launcher.AppLaunchEvent;
import org.ixrato.ui.launcher.AppLaunchEventHandler_Factory;
import org.ixrato.ui.launcher.AppLifecycleListener;
import org.ixrato.ui.launcher.AppLifecycleListener_Factory;
import org.ixrato.ui.launcher.FxApplicationStarter;
import org.ixrato.ui.launcher.FxApplicationStarter_Factory;
import org.ixrato.ui.launcher.UiLauncher;
import org.ixrato.ui.launcher.UiLauncherModule_ProvideFileOpenRequestsFactory;
import org.ixrato.ui.launcher.UiLauncherModule_ProvideLocalizationFactory;
import org.ixrato.ui.launcher.UiLauncher_Factory;
import org.ixrato.ui.mainwindow.MainWindowComponent;
import org.ixrato.ui.mainwindow.MainWindowController;
import org.ixrato.ui.mainwindow.MainWindowController_Factory;
import org.ixrato.ui.mainwindow.MainWindowModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.mainwindow.MainWindowModule_ProvideMainSceneFactory;
import org.ixrato.ui.mainwindow.MainWindowModule_ProvideSelectedVaultFactory;
import org.ixrato.ui.mainwindow.MainWindowModule_ProvideStageFactory;
import org.ixrato.ui.mainwindow.MainWindowSceneFactory;
import org.ixrato.ui.mainwindow.MainWindowSceneFactory_Factory;
import org.ixrato.ui.mainwindow.MainWindowTitleController;
import org.ixrato.ui.mainwindow.MainWindowTitleController_Factory;
import org.ixrato.ui.mainwindow.ResizeController;
import org.ixrato.ui.mainwindow.ResizeController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailController;
import org.ixrato.ui.mainwindow.VaultDetailController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailLockedController;
import org.ixrato.ui.mainwindow.VaultDetailLockedController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailMissingVaultController;
import org.ixrato.ui.mainwindow.VaultDetailMissingVaultController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailNeedsMigrationController;
import org.ixrato.ui.mainwindow.VaultDetailNeedsMigrationController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailUnknownErrorController;
import org.ixrato.ui.mainwindow.VaultDetailUnknownErrorController_Factory;
import org.ixrato.ui.mainwindow.VaultDetailUnlockedController;
import org.ixrato.ui.mainwindow.VaultDetailUnlockedController_Factory;
import org.ixrato.ui.mainwindow.VaultListCellController;
import org.ixrato.ui.mainwindow.VaultListCellController_Factory;
import org.ixrato.ui.mainwindow.VaultListCellFactory;
import org.ixrato.ui.mainwindow.VaultListCellFactory_Factory;
import org.ixrato.ui.mainwindow.VaultListController;
import org.ixrato.ui.mainwindow.VaultListController_Factory;
import org.ixrato.ui.mainwindow.WelcomeController;
import org.ixrato.ui.mainwindow.WelcomeController_Factory;
import org.ixrato.ui.migration.MigrationCapabilityErrorController;
import org.ixrato.ui.migration.MigrationCapabilityErrorController_Factory;
import org.ixrato.ui.migration.MigrationComponent;
import org.ixrato.ui.migration.MigrationImpossibleController;
import org.ixrato.ui.migration.MigrationImpossibleController_Factory;
import org.ixrato.ui.migration.MigrationModule_ProvideCapabilityErrorCauseFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideMigrationCapabilityErrorSceneFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideMigrationImpossibleSceneFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideMigrationRunSceneFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideMigrationStartSceneFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideMigrationSuccessSceneFactory;
import org.ixrato.ui.migration.MigrationModule_ProvideStageFactory;
import org.ixrato.ui.migration.MigrationRunController;
import org.ixrato.ui.migration.MigrationRunController_Factory;
import org.ixrato.ui.migration.MigrationStartController;
import org.ixrato.ui.migration.MigrationStartController_Factory;
import org.ixrato.ui.migration.MigrationSuccessController;
import org.ixrato.ui.migration.MigrationSuccessController_Factory;
import org.ixrato.ui.preferences.AboutController;
import org.ixrato.ui.preferences.AboutController_Factory;
import org.ixrato.ui.preferences.AutoStartModule_ProvideAutoStartStrategyFactory;
import org.ixrato.ui.preferences.AutoStartStrategy;
import org.ixrato.ui.preferences.DonationKeyPreferencesController;
import org.ixrato.ui.preferences.DonationKeyPreferencesController_Factory;
import org.ixrato.ui.preferences.GeneralPreferencesController;
import org.ixrato.ui.preferences.GeneralPreferencesController_Factory;
import org.ixrato.ui.preferences.PreferencesComponent;
import org.ixrato.ui.preferences.PreferencesController;
import org.ixrato.ui.preferences.PreferencesController_Factory;
import org.ixrato.ui.preferences.PreferencesModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.preferences.PreferencesModule_ProvidePreferencesSceneFactory;
import org.ixrato.ui.preferences.PreferencesModule_ProvideSelectedTabPropertyFactory;
import org.ixrato.ui.preferences.PreferencesModule_ProvideStageFactory;
import org.ixrato.ui.preferences.SelectedPreferencesTab;
import org.ixrato.ui.preferences.UpdatesPreferencesController;
import org.ixrato.ui.preferences.UpdatesPreferencesController_Factory;
import org.ixrato.ui.preferences.VolumePreferencesController;
import org.ixrato.ui.preferences.VolumePreferencesController_Factory;
import org.ixrato.ui.quit.QuitComponent;
import org.ixrato.ui.quit.QuitController;
import org.ixrato.ui.quit.QuitController_Factory;
import org.ixrato.ui.quit.QuitModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.quit.QuitModule_ProvideStageFactory;
import org.ixrato.ui.quit.QuitModule_ProvideUnlockSceneFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyComponent;
import org.ixrato.ui.recoverykey.RecoveryKeyCreationController;
import org.ixrato.ui.recoverykey.RecoveryKeyCreationController_Factory;
import org.ixrato.ui.recoverykey.RecoveryKeyDisplayController;
import org.ixrato.ui.recoverykey.RecoveryKeyFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyFactory_Factory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideNewPasswordControllerFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideNewPasswordPropertyFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeyCreationSceneFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeyDisplayControllerFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeyPropertyFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeyRecoverSceneFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeyResetPasswordSceneFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideRecoveryKeySuccessSceneFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyModule_ProvideStageFactory;
import org.ixrato.ui.recoverykey.RecoveryKeyRecoverController;
import org.ixrato.ui.recoverykey.RecoveryKeyRecoverController_Factory;
import org.ixrato.ui.recoverykey.RecoveryKeyResetPasswordController;
import org.ixrato.ui.recoverykey.RecoveryKeyResetPasswordController_Factory;
import org.ixrato.ui.recoverykey.RecoveryKeySuccessController;
import org.ixrato.ui.recoverykey.RecoveryKeySuccessController_Factory;
import org.ixrato.ui.recoverykey.WordEncoder_Factory;
import org.ixrato.ui.removevault.RemoveVaultComponent;
import org.ixrato.ui.removevault.RemoveVaultController;
import org.ixrato.ui.removevault.RemoveVaultController_Factory;
import org.ixrato.ui.removevault.RemoveVaultModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.removevault.RemoveVaultModule_ProvideRemoveVaultSceneFactory;
import org.ixrato.ui.removevault.RemoveVaultModule_ProvideStageFactory;
import org.ixrato.ui.traymenu.TrayIconController;
import org.ixrato.ui.traymenu.TrayIconController_Factory;
import org.ixrato.ui.traymenu.TrayImageFactory_Factory;
import org.ixrato.ui.traymenu.TrayMenuComponent;
import org.ixrato.ui.traymenu.TrayMenuController_Factory;
import org.ixrato.ui.unlock.UnlockComponent;
import org.ixrato.ui.unlock.UnlockController;
import org.ixrato.ui.unlock.UnlockController_Factory;
import org.ixrato.ui.unlock.UnlockInvalidMountPointController;
import org.ixrato.ui.unlock.UnlockInvalidMountPointController_Factory;
import org.ixrato.ui.unlock.UnlockModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideInvalidMountPointSceneFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvidePasswordEntryLockFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvidePasswordFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideSavePasswordFlagFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideStageFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideStoredPasswordFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideUnlockSceneFactory;
import org.ixrato.ui.unlock.UnlockModule_ProvideUnlockSuccessSceneFactory;
import org.ixrato.ui.unlock.UnlockSuccessController;
import org.ixrato.ui.unlock.UnlockSuccessController_Factory;
import org.ixrato.ui.unlock.UnlockWorkflow;
import org.ixrato.ui.unlock.UnlockWorkflow_Factory;
import org.ixrato.ui.vaultoptions.GeneralVaultOptionsController;
import org.ixrato.ui.vaultoptions.GeneralVaultOptionsController_Factory;
import org.ixrato.ui.vaultoptions.MasterkeyOptionsController;
import org.ixrato.ui.vaultoptions.MasterkeyOptionsController_Factory;
import org.ixrato.ui.vaultoptions.MountOptionsController;
import org.ixrato.ui.vaultoptions.MountOptionsController_Factory;
import org.ixrato.ui.vaultoptions.VaultOptionsComponent;
import org.ixrato.ui.vaultoptions.VaultOptionsController;
import org.ixrato.ui.vaultoptions.VaultOptionsController_Factory;
import org.ixrato.ui.vaultoptions.VaultOptionsModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.vaultoptions.VaultOptionsModule_ProvideStageFactory;
import org.ixrato.ui.vaultoptions.VaultOptionsModule_ProvideVaultOptionsSceneFactory;
import org.ixrato.ui.wrongfilealert.WrongFileAlertComponent;
import org.ixrato.ui.wrongfilealert.WrongFileAlertController;
import org.ixrato.ui.wrongfilealert.WrongFileAlertController_Factory;
import org.ixrato.ui.wrongfilealert.WrongFileAlertModule_ProvideFxmlLoaderFactoryFactory;
import org.ixrato.ui.wrongfilealert.WrongFileAlertModule_ProvideStageFactory;
import org.ixrato.ui.wrongfilealert.WrongFileAlertModule_ProvideWrongFileAlertSceneFactory;

/**
 * Root graph behind IxratoComponent. Every Provider field is filled once by initialize and never
 * reassigned afterwards. Each instance is independent: two components built by separate build()
 * calls share none of their scoped objects, so each has its own Settings, executors, vault list
 * and Ixrato.
 */
public final class DaggerIxratoComponent implements IxratoComponent {
  /**
   * Logback context handed to the layout encoder, all three appenders, LoggerConfiguration and
   * DebugMode. Because it is wrapped in DoubleCheck, they all receive one and the same context
   * object instead of each creating their own.
   */
  private Provider<LoggerContext> provideLoggerContextProvider;

  /**
   * Single Environment shared by the upgrade and file appenders, LoggerConfiguration,
   * SettingsProvider, IpcFactory, the Windows keychain access, FuseVolume, PasswordStrengthUtil
   * and the general and about preference controllers.
   */
  private Provider<Environment> environmentProvider;

  /**
   * One encoder instance shared by the stdout, upgrade and file appenders, so all three format
   * through the same encoder object.
   */
  private Provider<PatternLayoutEncoder> provideLayoutEncoderProvider;

  /**
   * The three appender fields have the same type and differ only in the factory behind them.
   * LoggerConfiguration_Factory takes them by position as stdout, upgrade and file, so swapping
   * two of them would still compile while wiring the wrong appender.
   */
  private Provider<Appender<ILoggingEvent>> provideStdoutAppenderProvider;

  private Provider<Appender<ILoggingEvent>> provideUpgradeAppenderProvider;

  private Provider<Appender<ILoggingEvent>> provideFileAppenderProvider;

  /**
   * One ShutdownHook instance is given to LoggerConfiguration, both executor services and
   * AppLifecycleListener, so whatever they register ends up on the same hook object.
   */
  private Provider<ShutdownHook> shutdownHookProvider;

  private Provider<LoggerConfiguration> loggerConfigurationProvider;

  /**
   * Scheduled executor built from the shared ShutdownHook. SettingsProvider uses it, and so does
   * MigrationRunController inside migration dialogs.
   */
  private Provider<ScheduledExecutorService> provideScheduledExecutorServiceProvider;

  /**
   * SettingsProvider is assigned first because the Settings value in the next field is obtained
   * through it. Since that Settings provider is scoped, every consumer that asks for Settings
   * shares the one object created on its first get().
   */
  private Provider<SettingsProvider> settingsProvider;

  private Provider<Settings> provideSettingsProvider;

  /**
   * DebugMode combines Settings with the logger context and is handed only to Ixrato.
   */
  private Provider<DebugMode> debugModeProvider;

  /**
   * The same queue instance goes to FileOpenRequestHandler, IpcProtocolImpl and
   * AppLaunchEventHandler, so all three operate on one queue object. An unscoped queue here would
   * give each of them a separate queue.
   */
  private Provider<BlockingQueue<AppLaunchEvent>> provideFileOpenRequestsProvider;

  private Provider<FileOpenRequestHandler> fileOpenRequestHandlerProvider;

  private Provider<IpcProtocolImpl> ipcProtocolImplProvider;

  /**
   * IpcProtocolImpl combines the handler with the queue, and IpcFactory combines Environment with
   * that protocol. Only Ixrato receives the IpcFactory.
   */
  private Provider<IpcFactory> ipcFactoryProvider;

  /**
   * Optional application version, present or empty as the module decides. Ixrato reads it, and
   * inside the FX component so do the update request and UpdateChecker.
   */
  private Provider<Optional<String>> provideApplicationVersionProvider;

  /**
   * Created once, on first get(); the count it starts with comes from the module's provide method,
   * not from this component.
   */
  private Provider<CountDownLatch> provideShutdownLatchProvider;

  /**
   * Source of per-vault component builders, injected into VaultListManager.
   */
  private Provider<VaultComponent.Builder> vaultComponentBuilderProvider;

  /**
   * One ResourceBundle for the whole graph. Nearly every controller, scene and stage provider
   * further down receives this same provider, so all windows use one loaded bundle.
   */
  private Provider<ResourceBundle> provideLocalizationProvider;

  /**
   * VaultListManager receives the vault-component builder provider, the bundle and Settings. The
   * ObservableList in the next field is obtained from this manager, so the manager must exist
   * first.
   */
  private Provider<VaultListManager> vaultListManagerProvider;

  private Provider<ObservableList<Vault>> provideVaultListProvider;

  /**
   * Builder providers for the tray menu and the JavaFX application components. Like the vault one,
   * they are unscoped and return a new builder on each get().
   */
  private Provider<TrayMenuComponent.Builder> trayMenuComponentBuilderProvider;

  private Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilderProvider;

  /**
   * General-purpose executor built from the shared ShutdownHook. The same instance reaches
   * FxApplicationStarter, AppLaunchEventHandler, DokanyVolume, VaultStats, VaultService, the
   * update service and many dialog controllers, and UnlockComponent also returns it directly.
   */
  private Provider<ExecutorService> provideExecutorServiceProvider;

  /**
   * FxApplicationStarter holds the FxApplicationComponent builder provider and the executor. It is
   * shared by AppLaunchEventHandler, UiLauncher, AppLifecycleListener and the tray menu
   * controller.
   */
  private Provider<FxApplicationStarter> fxApplicationStarterProvider;

  /**
   * Declared without a type argument, so its value type is unchecked here. It is passed only to
   * UiLauncher_Factory.
   */
  private Provider appLaunchEventHandlerProvider;

  /**
   * Optional Mac functions taken from the JniModule given to the builder. UiLauncher, the Mac
   * keychain access, the tray image factory, the tray icon, FxApplication and the auto-start
   * strategy receive this Optional and must handle it being empty.
   */
  private Provider<Optional<MacFunctions>> provideOptionalMacFunctionsProvider;

  /**
   * UiLauncher gets Settings, the vault list, the tray builder provider, the starter, the launch
   * event handler and the Mac functions.
   */
  private Provider<UiLauncher> uiLauncherProvider;

  /**
   * Ixrato depends on LoggerConfiguration, DebugMode, IpcFactory, the version, the latch and
   * UiLauncher, so its first get() creates that whole chain of scoped objects.
   */
  private Provider<Ixrato> ixratoProvider;

  /**
   * Socket address binding derived from Settings. The WebDAV server in the next field is built
   * from it, and that server is used only by WebDavVolume inside vault components.
   */
  private Provider<Binding<InetSocketAddress>> provideServerSocketAddressBindingProvider;

  private Provider<WebDavServer> provideWebDavServerProvider;

  /**
   * Shared by DokanyVolume in each vault component and by MountOptionsController, so both see one
   * WindowsDriveLetters object.
   */
  private Provider<WindowsDriveLetters> windowsDriveLettersProvider;

  private Provider<AppLifecycleListener> appLifecycleListenerProvider;

  /**
   * Mac and Windows keychain access are declared without type arguments, built from the optional
   * JNI functions. The set built from them is therefore unchecked as well.
   */
  private Provider macSystemKeychainAccessProvider;

  private Provider<Optional<WinFunctions>> provideOptionalWinFunctionsProvider;

  private Provider windowsProtectedKeychainAccessProvider;

  private Provider<LinuxSecretServiceKeychainAccess> linuxSecretServiceKeychainAccessProvider;

  /**
   * Set of the three keychain strategies. The SetFactory assembles a new set on each get(), but
   * because the strategy providers are scoped its elements are always the same three objects.
   */
  private Provider setOfKeychainAccessStrategyProvider;

  /**
   * Keychain strategy picked by the module from the set. It is raw-typed like the set and scoped,
   * so the pick happens once.
   */
  private Provider provideSupportedKeychainProvider;

  /**
   * Optional KeychainManager over the chosen strategy. It is injected into VaultService and the
   * locked vault detail, masterkey options, change-password, unlock, forget-password and migration
   * code.
   */
  private Provider<Optional<KeychainManager>> provideKeychainManagerProvider;

  private Provider<String> provideLicensePublicKeyProvider;

  /**
   * Raw-typed license checker, used only to build the LicenseHolder.
   */
  private Provider licenseCheckerProvider;

  /**
   * End of the license chain of public key, checker and holder. LicenseHolder also reads Settings
   * and is used by FxApplication, the window title and two preference controllers.
   */
  private Provider<LicenseHolder> licenseHolderProvider;

  /**
   * Version-string comparator, used only by UpdateChecker.
   */
  private Provider<Comparator<String>> providesSemVerComparatorProvider;

  private Provider wordEncoderProvider;

  /**
   * RecoveryKeyFactory built over the word encoder. The add-vault password step and the
   * recovery-key creation, recover and reset-password controllers all share it.
   */
  private Provider<RecoveryKeyFactory> recoveryKeyFactoryProvider;

  /**
   * Private, so the only way in is Builder.build() or create(), both of which guarantee a non-null
   * JniModule before initialize runs.
   */
  private DaggerIxratoComponent(JniModule jniModuleParam) {
    initialize(jniModuleParam);
  }

  /**
   * Entry point when a specific JniModule must be supplied; otherwise create() is enough.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). A default JniModule is supplied, so nothing needs configuring.
   */
  public static IxratoComponent create() {
    return new Builder().build();
  }

  /**
   * Assigns the providers in dependency order. Each create call receives the current value of a
   * field, not the field itself, so a provider must be assigned before it is passed on; moving a
   * line above its dependency would hand null to the factory. This method calls no get(), so no
   * application object is built until a consumer asks for one.
   */
  private void initialize(final JniModule jniModuleParam) {
    // DoubleCheck.provider wraps a factory so that the first get() creates the instance under a
    // lock and later calls return the cached one. Every field built this way holds exactly one
    // instance per component.
    this.provideLoggerContextProvider = DoubleCheck.provider(LoggerModule_ProvideLoggerContextFactory.create());
    this.environmentProvider = DoubleCheck.provider(Environment_Factory.create());
    this.provideLayoutEncoderProvider = DoubleCheck.provider(LoggerModule_ProvideLayoutEncoderFactory.create(provideLoggerContextProvider));
    this.provideStdoutAppenderProvider = DoubleCheck.provider(LoggerModule_ProvideStdoutAppenderFactory.create(provideLoggerContextProvider, provideLayoutEncoderProvider));
    this.provideUpgradeAppenderProvider = DoubleCheck.provider(LoggerModule_ProvideUpgradeAppenderFactory.create(provideLoggerContextProvider, provideLayoutEncoderProvider, environmentProvider));
    this.provideFileAppenderProvider = DoubleCheck.provider(LoggerModule_ProvideFileAppenderFactory.create(provideLoggerContextProvider, provideLayoutEncoderProvider, environmentProvider));
    // Created before LoggerConfiguration and both executors, because all three take this provider
    // as an argument.
    this.shutdownHookProvider = DoubleCheck.provider(ShutdownHook_Factory.create());
    this.loggerConfigurationProvider = DoubleCheck.provider(LoggerConfiguration_Factory.create(provideLoggerContextProvider, environmentProvider, provideStdoutAppenderProvider, provideUpgradeAppenderProvider, provideFileAppenderProvider, shutdownHookProvider));
    this.provideScheduledExecutorServiceProvider = DoubleCheck.provider(CommonsModule_ProvideScheduledExecutorServiceFactory.create(shutdownHookProvider));
    this.settingsProvider = DoubleCheck.provider(SettingsProvider_Factory.create(environmentProvider, provideScheduledExecutorServiceProvider));
    this.provideSettingsProvider = DoubleCheck.provider(CommonsModule_ProvideSettingsFactory.create(settingsProvider));
    this.debugModeProvider = DoubleCheck.provider(DebugMode_Factory.create(provideSettingsProvider, provideLoggerContextProvider));
    // The queue provider comes first because the handler, the IPC protocol and the launch event
    // handler all take it.
    this.provideFileOpenRequestsProvider = DoubleCheck.provider(UiLauncherModule_ProvideFileOpenRequestsFactory.create());
    this.fileOpenRequestHandlerProvider = DoubleCheck.provider(FileOpenRequestHandler_Factory.create(provideFileOpenRequestsProvider));
    this.ipcProtocolImplProvider = DoubleCheck.provider(IpcProtocolImpl_Factory.create(fileOpenRequestHandlerProvider, provideFileOpenRequestsProvider));
    this.ipcFactoryProvider = DoubleCheck.provider(IpcFactory_Factory.create(environmentProvider, ipcProtocolImplProvider));
    this.provideApplicationVersionProvider = DoubleCheck.provider(IxratoModule_ProvideApplicationVersionFactory.create());
    this.provideShutdownLatchProvider = DoubleCheck.provider(IxratoModule_ProvideShutdownLatchFactory.create());
    // Unscoped: every get() returns a fresh VaultComponentBuilder with empty fields, so
    // VaultListManager can assemble one independent VaultComponent per vault without values
    // carrying over between them.
    this.vaultComponentBuilderProvider = new Provider<VaultComponent.Builder>() {
      @Override
      public VaultComponent.Builder get() {
        return new VaultComponentBuilder();
      }
    };
    this.provideLocalizationProvider = DoubleCheck.provider(UiLauncherModule_ProvideLocalizationFactory.create());
    this.vaultListManagerProvider = DoubleCheck.provider(VaultListManager_Factory.create(vaultComponentBuilderProvider, provideLocalizationProvider, provideSettingsProvider));
    // The list is obtained from the manager, so list and manager come as a pair. Every later
    // consumer that asks for the vault list shares this one list.
    this.provideVaultListProvider = DoubleCheck.provider(CommonsModule_ProvideVaultListFactory.create(vaultListManagerProvider));
    // Each get() builds a new TrayMenuComponentBuilder, whose build() in turn yields a new
    // TrayMenuComponentImpl with its own scoped controllers.
    this.trayMenuComponentBuilderProvider = new Provider<TrayMenuComponent.Builder>() {
      @Override
      public TrayMenuComponent.Builder get() {
        return new TrayMenuComponentBuilder();
      }
    };
    // Each get() returns a new FxApplicationComponentBuilder with trayMenuSupported unset. Callers
    // must set the flag before build(), or build() throws IllegalStateException.
    this.fxApplicationComponentBuilderProvider = new Provider<FxApplicationComponent.Builder>() {
      @Override
      public FxApplicationComponent.Builder get() {
        return new FxApplicationComponentBuilder();
      }
    };
    this.provideExecutorServiceProvider = DoubleCheck.provider(CommonsModule_ProvideExecutorServiceFactory.create(shutdownHookProvider));
    // The starter needs the FX builder provider and the executor, both assigned just above.
    this.fxApplicationStarterProvider = DoubleCheck.provider(FxApplicationStarter_Factory.create(fxApplicationComponentBuilderProvider, provideExecutorServiceProvider));
    // Depends on the queue, the executor, the starter and VaultListManager, so all four must be
    // assigned before this line; that is why it follows the starter.
    this.appLaunchEventHandlerProvider = DoubleCheck.provider(AppLaunchEventHandler_Factory.create(provideFileOpenRequestsProvider, provideExecutorServiceProvider, fxApplicationStarterProvider, vaultListManagerProvider));
    // Mac functions come from the builder's JniModule instance rather than a static call, which is
    // why initialize takes jniModuleParam.
    this.provideOptionalMacFunctionsProvider = DoubleCheck.provider(JniModule_ProvideOptionalMacFunctionsFactory.create(jniModuleParam));
    this.uiLauncherProvider = DoubleCheck.provider(UiLauncher_Factory.create(provideSettingsProvider, provideVaultListProvider, trayMenuComponentBuilderProvider, fxApplicationStarterProvider, appLaunchEventHandlerProvider, provideOptionalMacFunctionsProvider));
    // Ixrato takes six providers, and that dependency forces its place after UiLauncher.
    this.ixratoProvider = DoubleCheck.provider(Ixrato_Factory.create(loggerConfigurationProvider, debugModeProvider, ipcFactoryProvider, provideApplicationVersionProvider, provideShutdownLatchProvider, uiLauncherProvider));
    this.provideServerSocketAddressBindingProvider = DoubleCheck.provider(CommonsModule_ProvideServerSocketAddressBindingFactory.create(provideSettingsProvider));
    this.provideWebDavServerProvider = DoubleCheck.provider(CommonsModule_ProvideWebDavServerFactory.create(provideServerSocketAddressBindingProvider));
    this.windowsDriveLettersProvider = DoubleCheck.provider(WindowsDriveLetters_Factory.create());
    // The same scoped CountDownLatch goes to Ixrato and AppLifecycleListener, so both operate
    // on one latch.
    this.appLifecycleListenerProvider = DoubleCheck.provider(AppLifecycleListener_Factory.create(fxApplicationStarterProvider, provideShutdownLatchProvider, shutdownHookProvider, provideVaultListProvider));
    // Mac keychain access wraps the optional Mac functions, so it must follow their provider.
    this.macSystemKeychainAccessProvider = DoubleCheck.provider(MacSystemKeychainAccess_Factory.create(provideOptionalMacFunctionsProvider));
    // Windows functions come from the same JniModule instance as the Mac ones.
    this.provideOptionalWinFunctionsProvider = DoubleCheck.provider(JniModule_ProvideOptionalWinFunctionsFactory.create(jniModuleParam));
    this.windowsProtectedKeychainAccessProvider = DoubleCheck.provider(WindowsProtectedKeychainAccess_Factory.create(provideOptionalWinFunctionsProvider, environmentProvider));
    this.linuxSecretServiceKeychainAccessProvider = DoubleCheck.provider(LinuxSecretServiceKeychainAccess_Factory.create());
    // SetFactory.builder(3, 0) is sized for three individual providers and no collection
    // providers. Each get() returns a set holding the current value of each of the three
    // providers, added in the order shown.
    this.setOfKeychainAccessStrategyProvider = (Provider) SetFactory.builder(3, 0).addProvider(macSystemKeychainAccessProvider).addProvider(windowsProtectedKeychainAccessProvider).addProvider(linuxSecretServiceKeychainAccessProvider).build();
    // The module's choice of keychain is made on the first get() and cached, so later lookups do
    // not evaluate the set again.
    this.provideSupportedKeychainProvider = DoubleCheck.provider(KeychainModule_ProvideSupportedKeychainFactory.create(setOfKeychainAccessStrategyProvider));
    this.provideKeychainManagerProvider = DoubleCheck.provider(KeychainModule_ProvideKeychainManagerFactory.create(provideSupportedKeychainProvider));
    this.provideLicensePublicKeyProvider = DoubleCheck.provider(CommonsModule_ProvideLicensePublicKeyFactory.create());
    // Checker receives the public key provider; both are scoped, so the key is produced once.
    this.licenseCheckerProvider = DoubleCheck.provider(LicenseChecker_Factory.create(provideLicensePublicKeyProvider));
    // LicenseHolder combines the checker with Settings.
    this.licenseHolderProvider = DoubleCheck.provider(LicenseHolder_Factory.create(licenseCheckerProvider, provideSettingsProvider));
    this.providesSemVerComparatorProvider = DoubleCheck.provider(CommonsModule_ProvidesSemVerComparatorFactory.create());
    this.wordEncoderProvider = DoubleCheck.provider(WordEncoder_Factory.create());
    // The word encoder comes first because RecoveryKeyFactory takes its provider.
    this.recoveryKeyFactoryProvider = DoubleCheck.provider(RecoveryKeyFactory_Factory.create(wordEncoderProvider));
  }

  /**
   * Returns the scoped root object, so repeated calls return the same Ixrato.
   */
  @Override
  public Ixrato application() {
    return ixratoProvider.get();
  }

  /**
   * Collects the optional JniModule. The two deprecated setters accept modules that the graph
   * never stores.
   */
  public static final class Builder {
    /**
     * Null until jniModule() is called; build() fills in a default in that case.
     */
    private JniModule jniModule;

    private Builder() {
    }

    /**
     * Rejects null with NullPointerException and otherwise ignores the argument. No factory in
     * initialize is given an IxratoModule instance, so there is nothing to store.
     */
    @Deprecated
    public Builder ixratoModule(IxratoModule ixratoModule) {
      Preconditions.checkNotNull(ixratoModule);
      return this;
    }

    /**
     * Same as ixratoModule: null is rejected, and any other value is ignored.
     */
    @Deprecated
    public Builder loggerModule(LoggerModule loggerModule) {
      Preconditions.checkNotNull(loggerModule);
      return this;
    }

    /**
     * Stores the module used for both JNI-backed Optional providers. Null is rejected with
     * NullPointerException, and calling this twice keeps the last module.
     */
    public Builder jniModule(JniModule jniModule) {
      this.jniModule = Preconditions.checkNotNull(jniModule);
      return this;
    }

    /**
     * Falls back to a new JniModule when none was set, so create() and a bare builder().build()
     * behave alike. Each call constructs a new component and therefore a separate graph, while the
     * stored module, including a defaulted one, is reused by later calls.
     */
    public IxratoComponent build() {
      if (jniModule == null) {
        this.jniModule = new JniModule();
      }
      return new DaggerIxratoComponent(jniModule);
    }
  }

  /**
   * Per-vault builder: settings and initial state are mandatory, and the error cause is optional.
   * Each instance starts empty because the root provider returns a new one on each get().
   */
  private final class VaultComponentBuilder implements VaultComponent.Builder {
    private VaultSettings vaultSettings;

    private VaultState initialVaultState;

    private Exception initialErrorCause;

    /**
     * Both mandatory setters reject null at once with NullPointerException, so a bad value is
     * caught at the call site rather than in build().
     */
    @Override
    public VaultComponentBuilder vaultSettings(VaultSettings vaultSettings) {
      this.vaultSettings = Preconditions.checkNotNull(vaultSettings);
      return this;
    }

    @Override
    public VaultComponentBuilder initialVaultState(VaultState vaultState) {
      this.initialVaultState = Preconditions.checkNotNull(vaultState);
      return this;
    }

    /**
     * Unlike the other setters this one accepts null; the value is stored as it is and later
     * passed to the module through a nullable instance factory.
     */
    @Override
    public VaultComponentBuilder initialErrorCause(Exception exception) {
      this.initialErrorCause = exception;
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a mandatory setter was never
     * called. The optional cause may still be null at this point.
     */
    @Override
    public VaultComponent build() {
      Preconditions.checkBuilderRequirement(vaultSettings, VaultSettings.class);
      Preconditions.checkBuilderRequirement(initialVaultState, VaultState.class);
      // Each vault component gets its own VaultModule instance, which is passed to every
      // module-backed factory in initialize.
      return new VaultComponentImpl(new VaultModule(), vaultSettings, initialVaultState, initialErrorCause);
    }
  }

  /**
   * Graph for a single vault. Settings, initial state and error cause are fixed at build time. The
   * crypto file system reference, the state and last-exception properties, the mount flags, the
   * stats and the Vault itself are scoped to this component; the volume providers are not.
   */
  private final class VaultComponentImpl implements VaultComponent {
    private Provider<VaultSettings> vaultSettingsProvider;

    private Provider<WebDavVolume> webDavVolumeProvider;

    private Provider<FuseVolume> fuseVolumeProvider;

    private Provider<DokanyVolume> dokanyVolumeProvider;

    private Provider<Volume> provideVolumeProvider;

    private Provider<StringBinding> provideDefaultMountFlagsProvider;

    private Provider<AtomicReference<CryptoFileSystem>> provideCryptoFileSystemReferenceProvider;

    private Provider<VaultState> initialVaultStateProvider;

    private Provider<ObjectProperty<VaultState>> provideVaultStateProvider;

    private Provider<Exception> initialErrorCauseProvider;

    private Provider<ObjectProperty<Exception>> provideLastKnownExceptionProvider;

    private Provider<VaultStats> vaultStatsProvider;

    private Provider<Vault> vaultProvider;

    private VaultComponentImpl(VaultModule vaultModuleParam, VaultSettings vaultSettingsParam,
        VaultState initialVaultStateParam, Exception initialErrorCauseParam) {
      initialize(vaultModuleParam, vaultSettingsParam, initialVaultStateParam, initialErrorCauseParam);
    }

    private void initialize(final VaultModule vaultModuleParam,
        final VaultSettings vaultSettingsParam, final VaultState initialVaultStateParam,
        final Exception initialErrorCauseParam) {
      // InstanceFactory.create wraps the given settings; they cannot be null here because the
      // builder already checked them.
      this.vaultSettingsProvider = InstanceFactory.create(vaultSettingsParam);
      // The three volume providers are unscoped, so each get() constructs a new volume.
      // WebDavVolume draws on the root's WebDAV server and Settings, FuseVolume on Environment,
      // and DokanyVolume on the shared executor and drive letters.
      this.webDavVolumeProvider = WebDavVolume_Factory.create(provideWebDavServerProvider, vaultSettingsProvider, provideSettingsProvider);
      this.fuseVolumeProvider = FuseVolume_Factory.create(vaultSettingsProvider, environmentProvider);
      this.dokanyVolumeProvider = DokanyVolume_Factory.create(vaultSettingsProvider, provideExecutorServiceProvider, windowsDriveLettersProvider);
      // Also unscoped: every get() calls the module again with Settings and all three volume
      // providers.
      this.provideVolumeProvider = VaultModule_ProvideVolumeFactory.create(vaultModuleParam, provideSettingsProvider, webDavVolumeProvider, fuseVolumeProvider, dokanyVolumeProvider);
      // Default mount flags are a StringBinding over the global Settings and this vault's
      // settings, produced by the module once per vault component.
      this.provideDefaultMountFlagsProvider = DoubleCheck.provider(VaultModule_ProvideDefaultMountFlagsFactory.create(vaultModuleParam, provideSettingsProvider, vaultSettingsProvider));
      // One AtomicReference per vault, handed to both VaultStats and Vault. A value set through
      // the reference by one of them is therefore visible to the other.
      this.provideCryptoFileSystemReferenceProvider = DoubleCheck.provider(VaultModule_ProvideCryptoFileSystemReferenceFactory.create(vaultModuleParam));
      this.initialVaultStateProvider = InstanceFactory.create(initialVaultStateParam);
      // State property seeded from the initial state and cached, so VaultStats and Vault hold the
      // same property.
      this.provideVaultStateProvider = DoubleCheck.provider(VaultModule_ProvideVaultStateFactory.create(vaultModuleParam, initialVaultStateProvider));
      // createNullable accepts the null cause that the builder allows; InstanceFactory.create
      // would throw on it.
      this.initialErrorCauseProvider = InstanceFactory.createNullable(initialErrorCauseParam);
      this.provideLastKnownExceptionProvider = DoubleCheck.provider(VaultModule_ProvideLastKnownExceptionFactory.create(vaultModuleParam, initialErrorCauseProvider));
      // VaultStats must follow the reference and state providers it takes.
      this.vaultStatsProvider = DoubleCheck.provider(VaultStats_Factory.create(provideCryptoFileSystemReferenceProvider, provideVaultStateProvider, provideExecutorServiceProvider));
      // Vault is built last because it takes all seven providers above it. vault() returns this
      // cached instance, so repeated calls give the same Vault.
      this.vaultProvider = DoubleCheck.provider(Vault_Factory.create(vaultSettingsProvider, provideVolumeProvider, provideDefaultMountFlagsProvider, provideCryptoFileSystemReferenceProvider, provideVaultStateProvider, provideLastKnownExceptionProvider, vaultStatsProvider));
    }

    @Override
    public Vault vault() {
      return vaultProvider.get();
    }
  }

  /**
   * Takes no inputs; each build() yields an independent tray component.
   */
  private final class TrayMenuComponentBuilder implements TrayMenuComponent.Builder {
    @Override
    public TrayMenuComponent build() {
      return new TrayMenuComponentImpl();
    }
  }

  /**
   * Three scoped providers per tray component. The Mac functions, bundle, lifecycle listener,
   * starter and vault list are borrowed from the root component.
   */
  private final class TrayMenuComponentImpl implements TrayMenuComponent {
    private Provider trayImageFactoryProvider;

    private Provider trayMenuControllerProvider;

    private Provider<TrayIconController> trayIconControllerProvider;

    private TrayMenuComponentImpl() {
      initialize();
    }

    private void initialize() {
      this.trayImageFactoryProvider = DoubleCheck.provider(TrayImageFactory_Factory.create(provideOptionalMacFunctionsProvider));
      this.trayMenuControllerProvider = DoubleCheck.provider(TrayMenuController_Factory.create(provideLocalizationProvider, appLifecycleListenerProvider, fxApplicationStarterProvider, provideVaultListProvider));
      // The icon controller takes the image factory and the menu controller, so both are assigned
      // first.
      this.trayIconControllerProvider = DoubleCheck.provider(TrayIconController_Factory.create(trayImageFactoryProvider, trayMenuControllerProvider, provideOptionalMacFunctionsProvider));
    }

    @Override
    public TrayIconController trayIconController() {
      return trayIconControllerProvider.get();
    }
  }

  /**
   * Builder with a single mandatory flag. The field is a Boolean so that null can mean "never
   * set".
   */
  private final class FxApplicationComponentBuilder implements FxApplicationComponent.Builder {
    private Boolean trayMenuSupported;

    @Override
    public FxApplicationComponentBuilder trayMenuSupported(boolean trayMenuSupported) {
      // The primitive argument is boxed, so this null check can never fail; its only effect is
      // storing the value.
      this.trayMenuSupported = Preconditions.checkNotNull(trayMenuSupported);
      return this;
    }

    /**
     * Throws IllegalStateException when trayMenuSupported() was not called, for example on a
     * builder used straight from the provider.
     */
    @Override
    public FxApplicationComponent build() {
      Preconditions.checkBuilderRequirement(trayMenuSupported, Boolean.class);
      return new FxApplicationComponentImpl(trayMenuSupported);
    }
  }

  /**
   * Graph for the running JavaFX application. FxApplication, the stage factory, UpdateChecker, the
   * default scene factory, VaultService, the password strength helper and the set of visible
   * stages are scoped here, together with builder providers for each window and dialog component.
   */
  private final class FxApplicationComponentImpl implements FxApplicationComponent {
    private Provider<MainWindowComponent.Builder> mainWindowComponentBuilderProvider;

    private Provider<MainWindowComponent> provideMainWindowComponentProvider;

    private Provider<PreferencesComponent.Builder> preferencesComponentBuilderProvider;

    private Provider<PreferencesComponent> providePreferencesComponentProvider;

    private Provider<UnlockComponent.Builder> unlockComponentBuilderProvider;

    private Provider<QuitComponent.Builder> quitComponentBuilderProvider;

    private Provider<VaultService> vaultServiceProvider;

    private Provider<ObservableSet<Stage>> provideVisibleStagesProvider;

    private Provider<FxApplication> fxApplicationProvider;

    private Provider<List<Image>> provideWindowIconsProvider;

    private Provider<StageFactory> provideStageFactoryProvider;

    private Provider<Boolean> trayMenuSupportedProvider;

    private Provider<StringProperty> provideLatestVersionProvider;

    private Provider<HttpClient> provideHttpClientProvider;

    private Provider<HttpRequest> provideCheckForUpdatesRequestProvider;

    private Provider<ObjectBinding<Duration>> provideCheckForUpdateIntervalProvider;

    private Provider<ScheduledService<String>> provideCheckForUpdatesServiceProvider;

    private Provider<UpdateChecker> updateCheckerProvider;

    private Provider<DefaultSceneFactory> defaultSceneFactoryProvider;

    private Provider<PasswordStrengthUtil> passwordStrengthUtilProvider;

    private Provider<ErrorComponent.Builder> errorComponentBuilderProvider;

    private FxApplicationComponentImpl(Boolean trayMenuSupportedParam) {
      initialize(trayMenuSupportedParam);
    }

    private void initialize(final Boolean trayMenuSupportedParam) {
      // Each get() returns a new MainWindowComponentBuilder.
      this.mainWindowComponentBuilderProvider = new Provider<MainWindowComponent.Builder>() {
        @Override
        public MainWindowComponent.Builder get() {
          return new MainWindowComponentBuilder();
        }
      };
      // Unscoped: each get() calls the module's provide method again with the builder provider.
      // FxApplication receives this provider rather than a built component.
      this.provideMainWindowComponentProvider = FxApplicationModule_ProvideMainWindowComponentFactory.create(mainWindowComponentBuilderProvider);
      this.preferencesComponentBuilderProvider = new Provider<PreferencesComponent.Builder>() {
        @Override
        public PreferencesComponent.Builder get() {
          return new PreferencesComponentBuilder();
        }
      };
      this.providePreferencesComponentProvider = FxApplicationModule_ProvidePreferencesComponentFactory.create(preferencesComponentBuilderProvider);
      this.unlockComponentBuilderProvider = new Provider<UnlockComponent.Builder>() {
        @Override
        public UnlockComponent.Builder get() {
          return new UnlockComponentBuilder();
        }
      };
      this.quitComponentBuilderProvider = new Provider<QuitComponent.Builder>() {
        @Override
        public QuitComponent.Builder get() {
          return new QuitComponentBuilder();
        }
      };
      // VaultService pairs the executor with the optional KeychainManager. It is shared by
      // FxApplication, the unlocked vault detail, unlock success, the unlock workflow and the quit
      // controller.
      this.vaultServiceProvider = DoubleCheck.provider(VaultService_Factory.create(provideExecutorServiceProvider, provideKeychainManagerProvider));
      // One ObservableSet of stages per FX component. FxApplication and the stage factory receive
      // this same set.
      this.provideVisibleStagesProvider = DoubleCheck.provider(FxApplicationModule_ProvideVisibleStagesFactory.create());
      // FxApplication needs nine providers, including the unscoped main-window and preferences
      // providers and the unlock and quit builder providers, so it is assigned after all of them.
      this.fxApplicationProvider = DoubleCheck.provider(FxApplication_Factory.create(provideSettingsProvider, provideMainWindowComponentProvider, providePreferencesComponentProvider, unlockComponentBuilderProvider, quitComponentBuilderProvider, provideOptionalMacFunctionsProvider, vaultServiceProvider, licenseHolderProvider, provideVisibleStagesProvider));
      this.provideWindowIconsProvider = DoubleCheck.provider(FxApplicationModule_ProvideWindowIconsFactory.create());
      // Stage factory combining the window icons with the visible-stage set. Each nested
      // component's stage provider receives it, except the error component, which is handed its
      // window directly.
      this.provideStageFactoryProvider = DoubleCheck.provider(FxApplicationModule_ProvideStageFactoryFactory.create(provideWindowIconsProvider, provideVisibleStagesProvider));
      // trayMenuSupported has already passed the builder's requirement check, so the non-null
      // create is enough.
      this.trayMenuSupportedProvider = InstanceFactory.create(trayMenuSupportedParam);
      // Update checking is a chain: the latest-version property, the HTTP client, a request built
      // from the application version and an interval binding over Settings feed a
      // ScheduledService. Each link is scoped, so one check service exists per FX component.
      this.provideLatestVersionProvider = DoubleCheck.provider(UpdateCheckerModule_ProvideLatestVersionFactory.create());
      this.provideHttpClientProvider = DoubleCheck.provider(UpdateCheckerModule_ProvideHttpClientFactory.create());
      this.provideCheckForUpdatesRequestProvider = DoubleCheck.provider(UpdateCheckerModule_ProvideCheckForUpdatesRequestFactory.create(provideApplicationVersionProvider));
      this.provideCheckForUpdateIntervalProvider = DoubleCheck.provider(UpdateCheckerModule_ProvideCheckForUpdateIntervalFactory.create(provideSettingsProvider));
      this.provideCheckForUpdatesServiceProvider = DoubleCheck.provider(UpdateCheckerModule_ProvideCheckForUpdatesServiceFactory.create(provideExecutorServiceProvider, provideHttpClientProvider, provideCheckForUpdatesRequestProvider, provideCheckForUpdateIntervalProvider));
      // UpdateChecker joins Settings, the version, the latest-version property, the semver
      // comparator and the service. It is shared by the window title, PreferencesController, the
      // updates preferences and the about controller.
      this.updateCheckerProvider = DoubleCheck.provider(UpdateChecker_Factory.create(provideSettingsProvider, provideApplicationVersionProvider, provideLatestVersionProvider, providesSemVerComparatorProvider, provideCheckForUpdatesServiceProvider));
      // Default scene factory built from Settings. Every FXML loader factory below uses it, except
      // the main window's, which uses MainWindowSceneFactory.
      this.defaultSceneFactoryProvider = DoubleCheck.provider(DefaultSceneFactory_Factory.create(provideSettingsProvider));
      // Password strength helper shared by the NewPasswordController providers in the add-vault,
      // change-password and recovery-key components.
      this.passwordStrengthUtilProvider = DoubleCheck.provider(PasswordStrengthUtil_Factory.create(provideLocalizationProvider, environmentProvider));
      // Each get() gives a new ErrorComponentBuilder. It is injected into add-vault,
      // change-password, recovery-key, migration and unlock code.
      this.errorComponentBuilderProvider = new Provider<ErrorComponent.Builder>() {
        @Override
        public ErrorComponent.Builder get() {
          return new ErrorComponentBuilder();
        }
      };
    }

    /**
     * Scoped, so each FX component returns exactly one FxApplication.
     */
    @Override
    public FxApplication application() {
      return fxApplicationProvider.get();
    }

    /**
     * No inputs; every build() creates an independent main-window graph with its own stage and
     * controllers.
     */
    private final class MainWindowComponentBuilder implements MainWindowComponent.Builder {
      @Override
      public MainWindowComponent build() {
        return new MainWindowComponentImpl();
      }
    }

    /**
     * Graph behind the main window. Its stage, selected-vault property and controllers are scoped
     * here, and the nested dialog components reuse these controller providers through
     * MainWindowComponentImpl.this.
     */
    private final class MainWindowComponentImpl implements MainWindowComponent {
      private Provider<Stage> provideStageProvider;

      private Provider<ObjectProperty<Vault>> provideSelectedVaultProvider;

      private Provider<WrongFileAlertComponent.Builder> wrongFileAlertComponentBuilderProvider;

      private Provider<MainWindowController> mainWindowControllerProvider;

      private Provider<MainWindowTitleController> mainWindowTitleControllerProvider;

      private Provider<ResizeController> resizeControllerProvider;

      private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

      private Provider<VaultListCellFactory> vaultListCellFactoryProvider;

      private Provider<AddVaultWizardComponent.Builder> addVaultWizardComponentBuilderProvider;

      private Provider<RemoveVaultComponent.Builder> removeVaultComponentBuilderProvider;

      private Provider<VaultListController> vaultListControllerProvider;

      private Provider<VaultDetailController> vaultDetailControllerProvider;

      private Provider<WelcomeController> welcomeControllerProvider;

      private Provider<VaultOptionsComponent.Builder> vaultOptionsComponentBuilderProvider;

      private Provider<VaultDetailLockedController> vaultDetailLockedControllerProvider;

      private Provider<VaultDetailUnlockedController> vaultDetailUnlockedControllerProvider;

      private Provider<VaultDetailMissingVaultController> vaultDetailMissingVaultControllerProvider;

      private Provider<MigrationComponent.Builder> migrationComponentBuilderProvider;

      private Provider<VaultDetailNeedsMigrationController> vaultDetailNeedsMigrationControllerProvider;

      private Provider<VaultDetailUnknownErrorController> vaultDetailUnknownErrorControllerProvider;

      private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

      private Provider<MainWindowSceneFactory> mainWindowSceneFactoryProvider;

      private Provider<Scene> provideMainSceneProvider;

      private MainWindowComponentImpl() {
        initialize();
      }

      private void initialize() {
        // Main window stage taken from the shared stage factory. Several nested dialogs also
        // receive this provider alongside their own stage.
        this.provideStageProvider = DoubleCheck.provider(MainWindowModule_ProvideStageFactory.create(provideStageFactoryProvider));
        // One selected-vault property shared by MainWindowController, the vault list and all
        // vault-detail controllers, so a selection set through one of them is seen by the rest.
        this.provideSelectedVaultProvider = DoubleCheck.provider(MainWindowModule_ProvideSelectedVaultFactory.create());
        // New WrongFileAlertComponentBuilder on each get(), given to MainWindowController.
        this.wrongFileAlertComponentBuilderProvider = new Provider<WrongFileAlertComponent.Builder>() {
          @Override
          public WrongFileAlertComponent.Builder get() {
            return new WrongFileAlertComponentBuilder();
          }
        };
        this.mainWindowControllerProvider = DoubleCheck.provider(MainWindowController_Factory.create(provideStageProvider, vaultListManagerProvider, provideSelectedVaultProvider, wrongFileAlertComponentBuilderProvider));
        // Title controller draws on the root lifecycle listener, FxApplication, the tray flag,
        // UpdateChecker and LicenseHolder.
        this.mainWindowTitleControllerProvider = DoubleCheck.provider(MainWindowTitleController_Factory.create(appLifecycleListenerProvider, provideStageProvider, fxApplicationProvider, trayMenuSupportedProvider, updateCheckerProvider, licenseHolderProvider));
        // Left unscoped: each get() creates a new ResizeController for the stage.
        this.resizeControllerProvider = ResizeController_Factory.create(provideStageProvider);
        // A placeholder is needed because the loader factory depends on the controller map, the
        // map holds the VaultListController provider, and that controller needs
        // VaultListCellFactory, which needs the loader factory. The real provider is plugged in by
        // setDelegate further down; calling get() on the placeholder before then throws
        // IllegalStateException.
        this.provideFxmlLoaderFactoryProvider = new DelegateFactory<>();
        // VaultListCellFactory captures the placeholder now; it must not call get() on it until
        // setDelegate has run.
        this.vaultListCellFactoryProvider = DoubleCheck.provider(VaultListCellFactory_Factory.create(provideFxmlLoaderFactoryProvider));
        this.addVaultWizardComponentBuilderProvider = new Provider<AddVaultWizardComponent.Builder>() {
          @Override
          public AddVaultWizardComponent.Builder get() {
            return new AddVaultWizardComponentBuilder();
          }
        };
        this.removeVaultComponentBuilderProvider = new Provider<RemoveVaultComponent.Builder>() {
          @Override
          public RemoveVaultComponent.Builder get() {
            return new RemoveVaultComponentBuilder();
          }
        };
        // VaultListController needs the list, the selection, the cell factory and the add and
        // remove builder providers.
        this.vaultListControllerProvider = DoubleCheck.provider(VaultListController_Factory.create(provideVaultListProvider, provideSelectedVaultProvider, vaultListCellFactoryProvider, addVaultWizardComponentBuilderProvider, removeVaultComponentBuilderProvider));
        this.vaultDetailControllerProvider = DoubleCheck.provider(VaultDetailController_Factory.create(provideSelectedVaultProvider, fxApplicationProvider));
        this.welcomeControllerProvider = DoubleCheck.provider(WelcomeController_Factory.create(fxApplicationProvider, provideVaultListProvider));
        this.vaultOptionsComponentBuilderProvider = new Provider<VaultOptionsComponent.Builder>() {
          @Override
          public VaultOptionsComponent.Builder get() {
            return new VaultOptionsComponentBuilder();
          }
        };
        // The locked-detail controller also gets the vault-options builder provider and the
        // keychain manager, besides the selection and the stage.
        this.vaultDetailLockedControllerProvider = DoubleCheck.provider(VaultDetailLockedController_Factory.create(provideSelectedVaultProvider, fxApplicationProvider, vaultOptionsComponentBuilderProvider, provideKeychainManagerProvider, provideStageProvider));
        this.vaultDetailUnlockedControllerProvider = DoubleCheck.provider(VaultDetailUnlockedController_Factory.create(provideSelectedVaultProvider, vaultServiceProvider));
        this.vaultDetailMissingVaultControllerProvider = DoubleCheck.provider(VaultDetailMissingVaultController_Factory.create(provideSelectedVaultProvider, removeVaultComponentBuilderProvider, provideLocalizationProvider, provideStageProvider));
        this.migrationComponentBuilderProvider = new Provider<MigrationComponent.Builder>() {
          @Override
          public MigrationComponent.Builder get() {
            return new MigrationComponentBuilder();
          }
        };
        // The needs-migration controller gets the migration builder provider.
        this.vaultDetailNeedsMigrationControllerProvider = DoubleCheck.provider(VaultDetailNeedsMigrationController_Factory.create(provideSelectedVaultProvider, migrationComponentBuilderProvider));
        this.vaultDetailUnknownErrorControllerProvider = DoubleCheck.provider(VaultDetailUnknownErrorController_Factory.create(provideSelectedVaultProvider));
        // Maps twelve controller classes to their providers. MapProviderFactory keeps providers,
        // not instances, so a controller is created only when the loader asks for it: once for
        // scoped entries, and on every lookup for ResizeController and VaultListCellController,
        // whose providers are unscoped. VaultListCellController_Factory.create() is passed bare,
        // so each lookup yields a new cell controller.
        this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(12).put(MainWindowController.class, (Provider) mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) resizeControllerProvider).put(VaultListController.class, (Provider) vaultListControllerProvider).put(VaultDetailController.class, (Provider) vaultDetailControllerProvider).put(WelcomeController.class, (Provider) welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).build();
        // Main window scene factory gets the title and list controllers in addition to Settings.
        this.mainWindowSceneFactoryProvider = DoubleCheck.provider(MainWindowSceneFactory_Factory.create(provideSettingsProvider, mainWindowTitleControllerProvider, vaultListControllerProvider));
        // Fills the placeholder and closes the cycle; after this line the loader factory, the cell
        // factory and the main scene can be obtained. setDelegate may run only once per
        // placeholder.
        DelegateFactory.setDelegate(provideFxmlLoaderFactoryProvider, DoubleCheck.provider(MainWindowModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, mainWindowSceneFactoryProvider, provideLocalizationProvider)));
        // Main scene provider built over the now-filled loader factory; it is scoped, so there is
        // one scene per main window.
        this.provideMainSceneProvider = DoubleCheck.provider(MainWindowModule_ProvideMainSceneFactory.create(provideFxmlLoaderFactoryProvider));
      }

      /**
       * Returns the scoped stage, so repeated calls give the same Stage.
       */
      @Override
      public Stage window() {
        return provideStageProvider.get();
      }

      /**
       * DoubleCheck already implements Lazy, so DoubleCheck.lazy hands back the scoped provider
       * itself. No scene is loaded until get(), and every call yields the same scene.
       */
      @Override
      public Lazy<Scene> scene() {
        return DoubleCheck.lazy(provideMainSceneProvider);
      }

      /**
       * No inputs; each alert component is separate.
       */
      private final class WrongFileAlertComponentBuilder implements WrongFileAlertComponent.Builder {
        @Override
        public WrongFileAlertComponent build() {
          return new WrongFileAlertComponentImpl();
        }
      }

      /**
       * Alert dialog graph nested in the main window, with its own stage and controller plus
       * access to the main window's controllers.
       */
      private final class WrongFileAlertComponentImpl implements WrongFileAlertComponent {
        private Provider<Stage> provideStageProvider;

        private Provider<WrongFileAlertController> wrongFileAlertControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideWrongFileAlertSceneProvider;

        private WrongFileAlertComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Dialog stage built from the stage factory, the main window's stage provider and the
          // bundle. MainWindowComponentImpl.this selects the outer field, because this class's own
          // provideStageProvider would otherwise shadow it.
          this.provideStageProvider = DoubleCheck.provider(WrongFileAlertModule_ProvideStageFactory.create(provideStageFactoryProvider, MainWindowComponentImpl.this.provideStageProvider, provideLocalizationProvider));
          // Controller gets this dialog's stage and FxApplication.
          this.wrongFileAlertControllerProvider = DoubleCheck.provider(WrongFileAlertController_Factory.create(provideStageProvider, fxApplicationProvider));
          // Thirteen entries: the twelve main-window entries, which point at the same outer
          // providers and therefore the same scoped controllers, plus WrongFileAlertController.
          // There is no cycle here, so the loader factory below is built directly without a
          // placeholder.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(13).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(WrongFileAlertController.class, (Provider) wrongFileAlertControllerProvider).build();
          // Uses the default scene factory rather than the main window's.
          this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(WrongFileAlertModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
          this.provideWrongFileAlertSceneProvider = DoubleCheck.provider(WrongFileAlertModule_ProvideWrongFileAlertSceneFactory.create(provideFxmlLoaderFactoryProvider));
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideWrongFileAlertSceneProvider);
        }
      }

      /**
       * No inputs; each wizard component starts fresh.
       */
      private final class AddVaultWizardComponentBuilder implements AddVaultWizardComponent.Builder {
        @Override
        public AddVaultWizardComponent build() {
          return new AddVaultWizardComponentImpl();
        }
      }

      /**
       * Add-vault wizard graph. The values the steps share, namely the new password, vault name,
       * vault path, resulting vault and recovery key, are scoped here, so every wizard controller
       * that takes one of them works on the same property object.
       */
      private final class AddVaultWizardComponentImpl implements AddVaultWizardComponent {
        private Provider<Stage> provideStageProvider;

        private Provider<ObjectProperty<CharSequence>> provideNewPasswordPropertyProvider;

        private Provider<FxController> provideNewPasswordControllerProvider;

        private Provider<StringProperty> provideVaultNameProvider;

        private Provider<StringProperty> provideRecoveryKeyProvider;

        private Provider<FxController> provideRecoveryKeyDisplayControllerProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideChooseExistingVaultSceneProvider;

        private Provider<Scene> provideCreateNewVaultNameSceneProvider;

        private Provider<AddVaultWelcomeController> addVaultWelcomeControllerProvider;

        private Provider<Scene> provideWelcomeSceneProvider;

        private Provider<Scene> provideCreateNewVaultSuccessSceneProvider;

        private Provider<ObjectProperty<Path>> provideVaultPathProvider;

        private Provider<ObjectProperty<Vault>> provideVaultProvider;

        private Provider<ChooseExistingVaultController> chooseExistingVaultControllerProvider;

        private Provider<Scene> provideCreateNewVaultLocationSceneProvider;

        private Provider<CreateNewVaultNameController> createNewVaultNameControllerProvider;

        private Provider<Scene> provideCreateNewVaultPasswordSceneProvider;

        private Provider<LocationPresets> locationPresetsProvider;

        private Provider<CreateNewVaultLocationController> createNewVaultLocationControllerProvider;

        private Provider<Scene> provideCreateNewVaultRecoveryKeySceneProvider;

        private Provider<ReadmeGenerator> readmeGeneratorProvider;

        private Provider<CreateNewVaultPasswordController> createNewVaultPasswordControllerProvider;

        private Provider<CreateNewVaultRecoveryKeyController> createNewVaultRecoveryKeyControllerProvider;

        private Provider<AddVaultSuccessController> addVaultSuccessControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private AddVaultWizardComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Wizard stage from the stage factory, the main window's stage (the outer field,
          // shadowed here) and the bundle.
          this.provideStageProvider = DoubleCheck.provider(AddVaultModule_ProvideStageFactory.create(provideStageFactoryProvider, MainWindowComponentImpl.this.provideStageProvider, provideLocalizationProvider));
          // One password property per wizard, shared by the NewPasswordController provider and
          // CreateNewVaultPasswordController.
          this.provideNewPasswordPropertyProvider = DoubleCheck.provider(AddVaultModule_ProvideNewPasswordPropertyFactory.create());
          // Unscoped: each get() calls the module again, so a second lookup of
          // NewPasswordController yields a new controller, while all of them share the scoped
          // password property and the root strength helper.
          this.provideNewPasswordControllerProvider = AddVaultModule_ProvideNewPasswordControllerFactory.create(provideLocalizationProvider, passwordStrengthUtilProvider, provideNewPasswordPropertyProvider);
          this.provideVaultNameProvider = DoubleCheck.provider(AddVaultModule_ProvideVaultNameFactory.create());
          this.provideRecoveryKeyProvider = DoubleCheck.provider(AddVaultModule_ProvideRecoveryKeyFactory.create());
          // Also unscoped; it sees the wizard stage and the vault name and recovery key
          // properties.
          this.provideRecoveryKeyDisplayControllerProvider = AddVaultModule_ProvideRecoveryKeyDisplayControllerFactory.create(provideStageProvider, provideVaultNameProvider, provideRecoveryKeyProvider, provideLocalizationProvider);
          // Placeholder for the loader factory. Scenes below need the loader factory, controllers
          // need those scenes, and the map needs the controllers, while the loader factory itself
          // needs the map. It is filled at the end of initialize, and no get() may reach it before
          // then.
          this.provideFxmlLoaderFactoryProvider = new DelegateFactory<>();
          this.provideChooseExistingVaultSceneProvider = DoubleCheck.provider(AddVaultModule_ProvideChooseExistingVaultSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.provideCreateNewVaultNameSceneProvider = DoubleCheck.provider(AddVaultModule_ProvideCreateNewVaultNameSceneFactory.create(provideFxmlLoaderFactoryProvider));
          // Welcome controller takes the choose-existing and new-name scenes, both already built
          // over the placeholder.
          this.addVaultWelcomeControllerProvider = DoubleCheck.provider(AddVaultWelcomeController_Factory.create(provideStageProvider, provideChooseExistingVaultSceneProvider, provideCreateNewVaultNameSceneProvider));
          // Second placeholder, for the welcome scene that the choose-existing and name-step
          // controllers receive below; it gets its real provider at the end of initialize.
          this.provideWelcomeSceneProvider = new DelegateFactory<>();
          this.provideCreateNewVaultSuccessSceneProvider = DoubleCheck.provider(AddVaultModule_ProvideCreateNewVaultSuccessSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.provideVaultPathProvider = DoubleCheck.provider(AddVaultModule_ProvideVaultPathFactory.create());
          this.provideVaultProvider = DoubleCheck.provider(AddVaultModule_ProvideVaultFactory.create());
          // Choose-existing controller uses the welcome scene placeholder, the success scene, the
          // error builder, the path and vault properties and VaultListManager.
          this.chooseExistingVaultControllerProvider = DoubleCheck.provider(ChooseExistingVaultController_Factory.create(provideStageProvider, provideWelcomeSceneProvider, provideCreateNewVaultSuccessSceneProvider, errorComponentBuilderProvider, provideVaultPathProvider, provideVaultProvider, vaultListManagerProvider, provideLocalizationProvider));
          this.provideCreateNewVaultLocationSceneProvider = DoubleCheck.provider(AddVaultModule_ProvideCreateNewVaultLocationSceneFactory.create(provideFxmlLoaderFactoryProvider));
          // Name step controller shares the path and name properties with the location and
          // password steps.
          this.createNewVaultNameControllerProvider = DoubleCheck.provider(CreateNewVaultNameController_Factory.create(provideStageProvider, provideWelcomeSceneProvider, provideCreateNewVaultLocationSceneProvider, provideVaultPathProvider, provideVaultNameProvider, provideLocalizationProvider));
          this.provideCreateNewVaultPasswordSceneProvider = DoubleCheck.provider(AddVaultModule_ProvideCreateNewVaultPasswordSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.locationPresetsProvider = DoubleCheck.provider(LocationPresets_Factory.create());
          // Location step shares path and name with the name step and also uses LocationPresets.
          this.createNewVaultLocationControllerProvider = DoubleCheck.provider(CreateNewVaultLocationController_Factory.create(provideStageProvider, provideCreateNewVaultNameSceneProvider, provideCreateNewVaultPasswordSceneProvider, errorComponentBuilderProvider, locationPresetsProvider, provideVaultPathProvider, provideVaultNameProvider, provideLocalizationProvider));
          this.provideCreateNewVaultRecoveryKeySceneProvider = DoubleCheck.provider(AddVaultModule_ProvideCreateNewVaultRecoveryKeySceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.readmeGeneratorProvider = DoubleCheck.provider(ReadmeGenerator_Factory.create(provideLocalizationProvider));
          // Password step takes fifteen providers, including the recovery key factory, every
          // shared property, VaultListManager and the readme generator.
          this.createNewVaultPasswordControllerProvider = DoubleCheck.provider(CreateNewVaultPasswordController_Factory.create(provideStageProvider, provideCreateNewVaultLocationSceneProvider, provideCreateNewVaultRecoveryKeySceneProvider, provideCreateNewVaultSuccessSceneProvider, errorComponentBuilderProvider, provideExecutorServiceProvider, recoveryKeyFactoryProvider, provideVaultNameProvider, provideVaultPathProvider, provideVaultProvider, provideRecoveryKeyProvider, vaultListManagerProvider, provideLocalizationProvider, provideNewPasswordPropertyProvider, readmeGeneratorProvider));
          // Unscoped: each lookup creates a new recovery-key step controller with the stage and
          // the success scene.
          this.createNewVaultRecoveryKeyControllerProvider = CreateNewVaultRecoveryKeyController_Factory.create(provideStageProvider, provideCreateNewVaultSuccessSceneProvider);
          this.addVaultSuccessControllerProvider = DoubleCheck.provider(AddVaultSuccessController_Factory.create(fxApplicationProvider, provideStageProvider, provideVaultProvider));
          // Twenty-one entries: the twelve main-window controllers followed by the wizard's nine.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(21).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(NewPasswordController.class, (Provider) provideNewPasswordControllerProvider).put(RecoveryKeyDisplayController.class, (Provider) provideRecoveryKeyDisplayControllerProvider).put(AddVaultWelcomeController.class, (Provider) addVaultWelcomeControllerProvider).put(ChooseExistingVaultController.class, (Provider) chooseExistingVaultControllerProvider).put(CreateNewVaultNameController.class, (Provider) createNewVaultNameControllerProvider).put(CreateNewVaultLocationController.class, (Provider) createNewVaultLocationControllerProvider).put(CreateNewVaultPasswordController.class, (Provider) createNewVaultPasswordControllerProvider).put(CreateNewVaultRecoveryKeyController.class, (Provider) createNewVaultRecoveryKeyControllerProvider).put(AddVaultSuccessController.class, (Provider) addVaultSuccessControllerProvider).build();
          // Both placeholders are filled here, before initialize returns, so any get() made after
          // construction succeeds; setDelegate itself calls no get(), so the order of these two
          // lines does not matter.
          DelegateFactory.setDelegate(provideFxmlLoaderFactoryProvider, DoubleCheck.provider(AddVaultModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider)));
          // Welcome scene built from the loader factory; scene() exposes this one.
          DelegateFactory.setDelegate(provideWelcomeSceneProvider, DoubleCheck.provider(AddVaultModule_ProvideWelcomeSceneFactory.create(provideFxmlLoaderFactoryProvider)));
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        /**
         * DelegateFactory does not implement Lazy, so each call wraps the placeholder in a new
         * DoubleCheck; the scoped delegate behind it still yields one scene.
         */
        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideWelcomeSceneProvider);
        }
      }

      /**
       * Vault is mandatory: vault() rejects null, and omitting vault() makes build() throw
       * IllegalStateException.
       */
      private final class RemoveVaultComponentBuilder implements RemoveVaultComponent.Builder {
        private Vault vault;

        @Override
        public RemoveVaultComponentBuilder vault(Vault vaultToRemove) {
          this.vault = Preconditions.checkNotNull(vaultToRemove);
          return this;
        }

        @Override
        public RemoveVaultComponent build() {
          Preconditions.checkBuilderRequirement(vault, Vault.class);
          return new RemoveVaultComponentImpl(vault);
        }
      }

      /**
       * Remove-vault dialog graph for one fixed vault, with its own stage and controller.
       */
      private final class RemoveVaultComponentImpl implements RemoveVaultComponent {
        private Provider<Stage> provideStageProvider;

        private Provider<Vault> vaultProvider;

        private Provider<RemoveVaultController> removeVaultControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideRemoveVaultSceneProvider;

        private RemoveVaultComponentImpl(Vault vaultParam) {
          initialize(vaultParam);
        }

        private void initialize(final Vault vaultParam) {
          // Uses the main window's stage provider through MainWindowComponentImpl.this, because
          // the local field shadows it.
          this.provideStageProvider = DoubleCheck.provider(RemoveVaultModule_ProvideStageFactory.create(provideStageFactoryProvider, MainWindowComponentImpl.this.provideStageProvider, provideLocalizationProvider));
          this.vaultProvider = InstanceFactory.create(vaultParam);
          // Controller gets the vault to remove and the root vault list.
          this.removeVaultControllerProvider = DoubleCheck.provider(RemoveVaultController_Factory.create(provideStageProvider, vaultProvider, provideVaultListProvider));
          // Twelve main-window entries plus RemoveVaultController; there is no cycle, so no
          // placeholder.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(13).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(RemoveVaultController.class, (Provider) removeVaultControllerProvider).build();
          this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(RemoveVaultModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
          this.provideRemoveVaultSceneProvider = DoubleCheck.provider(RemoveVaultModule_ProvideRemoveVaultSceneFactory.create(provideFxmlLoaderFactoryProvider));
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideRemoveVaultSceneProvider);
        }
      }

      /**
       * Same contract as the remove builder: one mandatory, non-null vault.
       */
      private final class VaultOptionsComponentBuilder implements VaultOptionsComponent.Builder {
        private Vault vault;

        @Override
        public VaultOptionsComponentBuilder vault(Vault vaultToEdit) {
          this.vault = Preconditions.checkNotNull(vaultToEdit);
          return this;
        }

        @Override
        public VaultOptionsComponent build() {
          Preconditions.checkBuilderRequirement(vault, Vault.class);
          return new VaultOptionsComponentImpl(vault);
        }
      }

      /**
       * Vault options graph for one vault. Its four controllers are also exposed to the
       * change-password and recovery-key components nested inside it.
       */
      private final class VaultOptionsComponentImpl implements VaultOptionsComponent {
        private Provider<Vault> vaultProvider;

        private Provider<Stage> provideStageProvider;

        private Provider<VaultOptionsController> vaultOptionsControllerProvider;

        private Provider<GeneralVaultOptionsController> generalVaultOptionsControllerProvider;

        private Provider<MountOptionsController> mountOptionsControllerProvider;

        private Provider<ChangePasswordComponent.Builder> changePasswordComponentBuilderProvider;

        private Provider<RecoveryKeyComponent.Builder> recoveryKeyComponentBuilderProvider;

        private Provider<MasterkeyOptionsController> masterkeyOptionsControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideVaultOptionsSceneProvider;

        private VaultOptionsComponentImpl(Vault vaultParam) {
          initialize(vaultParam);
        }

        private void initialize(final Vault vaultParam) {
          this.vaultProvider = InstanceFactory.create(vaultParam);
          // This stage provider receives the vault provider rather than the bundle, unlike the
          // other dialogs in this window.
          this.provideStageProvider = DoubleCheck.provider(VaultOptionsModule_ProvideStageFactory.create(provideStageFactoryProvider, MainWindowComponentImpl.this.provideStageProvider, vaultProvider));
          // Takes no dependencies but is still scoped, so there is one VaultOptionsController per
          // component.
          this.vaultOptionsControllerProvider = DoubleCheck.provider(VaultOptionsController_Factory.create());
          this.generalVaultOptionsControllerProvider = DoubleCheck.provider(GeneralVaultOptionsController_Factory.create(vaultProvider, provideLocalizationProvider));
          // Mount options combine the stage, the vault, Settings, the drive letters and the
          // bundle.
          this.mountOptionsControllerProvider = DoubleCheck.provider(MountOptionsController_Factory.create(provideStageProvider, vaultProvider, provideSettingsProvider, windowsDriveLettersProvider, provideLocalizationProvider));
          // New builders on each get() for the password change and recovery-key dialogs, both
          // handed to MasterkeyOptionsController.
          this.changePasswordComponentBuilderProvider = new Provider<ChangePasswordComponent.Builder>() {
            @Override
            public ChangePasswordComponent.Builder get() {
              return new ChangePasswordComponentBuilder();
            }
          };
          this.recoveryKeyComponentBuilderProvider = new Provider<RecoveryKeyComponent.Builder>() {
            @Override
            public RecoveryKeyComponent.Builder get() {
              return new RecoveryKeyComponentBuilder();
            }
          };
          this.masterkeyOptionsControllerProvider = DoubleCheck.provider(MasterkeyOptionsController_Factory.create(vaultProvider, provideStageProvider, changePasswordComponentBuilderProvider, recoveryKeyComponentBuilderProvider, provideKeychainManagerProvider));
          // Sixteen entries: the twelve main-window controllers plus the four option controllers.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(16).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(VaultOptionsController.class, (Provider) vaultOptionsControllerProvider).put(GeneralVaultOptionsController.class, (Provider) generalVaultOptionsControllerProvider).put(MountOptionsController.class, (Provider) mountOptionsControllerProvider).put(MasterkeyOptionsController.class, (Provider) masterkeyOptionsControllerProvider).build();
          this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(VaultOptionsModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
          this.provideVaultOptionsSceneProvider = DoubleCheck.provider(VaultOptionsModule_ProvideVaultOptionsSceneFactory.create(provideFxmlLoaderFactoryProvider));
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideVaultOptionsSceneProvider);
        }

        /**
         * Vault and owner stage are both mandatory; if either is missing, build() throws
         * IllegalStateException.
         */
        private final class ChangePasswordComponentBuilder implements ChangePasswordComponent.Builder {
          private Vault vault;

          private Stage owner;

          @Override
          public ChangePasswordComponentBuilder vault(Vault vaultToChange) {
            this.vault = Preconditions.checkNotNull(vaultToChange);
            return this;
          }

          @Override
          public ChangePasswordComponentBuilder owner(Stage ownerWindow) {
            this.owner = Preconditions.checkNotNull(ownerWindow);
            return this;
          }

          @Override
          public ChangePasswordComponent build() {
            Preconditions.checkBuilderRequirement(vault, Vault.class);
            Preconditions.checkBuilderRequirement(owner, Stage.class);
            return new ChangePasswordComponentImpl(vault, owner);
          }
        }

        /**
         * Password change graph for one vault and an explicit owner stage.
         */
        private final class ChangePasswordComponentImpl implements ChangePasswordComponent {
          private Provider<Stage> ownerProvider;

          private Provider<Stage> provideStageProvider;

          private Provider<ObjectProperty<CharSequence>> provideNewPasswordPropertyProvider;

          private Provider<FxController> provideNewPasswordControllerProvider;

          private Provider<Vault> vaultProvider;

          private Provider<ChangePasswordController> changePasswordControllerProvider;

          private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

          private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

          private Provider<Scene> provideUnlockSceneProvider;

          private ChangePasswordComponentImpl(Vault vaultParam, Stage ownerParam) {
            initialize(vaultParam, ownerParam);
          }

          private void initialize(final Vault vaultParam, final Stage ownerParam) {
            // The stage factory method receives the owner the builder got, not the main window's
            // stage provider.
            this.ownerProvider = InstanceFactory.create(ownerParam);
            this.provideStageProvider = DoubleCheck.provider(ChangePasswordModule_ProvideStageFactory.create(provideStageFactoryProvider, ownerProvider, provideLocalizationProvider));
            this.provideNewPasswordPropertyProvider = DoubleCheck.provider(ChangePasswordModule_ProvideNewPasswordPropertyFactory.create());
            // Unscoped, as in the wizard; all resulting controllers share this component's scoped
            // password property.
            this.provideNewPasswordControllerProvider = ChangePasswordModule_ProvideNewPasswordControllerFactory.create(provideLocalizationProvider, passwordStrengthUtilProvider, provideNewPasswordPropertyProvider);
            this.vaultProvider = InstanceFactory.create(vaultParam);
            // The change-password controller receives the same new password property as the
            // NewPasswordController instances.
            this.changePasswordControllerProvider = DoubleCheck.provider(ChangePasswordController_Factory.create(provideStageProvider, vaultProvider, provideNewPasswordPropertyProvider, errorComponentBuilderProvider, provideKeychainManagerProvider));
            // Eighteen entries: twelve main-window and four vault-options controllers, reached
            // through the two enclosing instances, plus NewPasswordController and
            // ChangePasswordController.
            this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(18).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(VaultOptionsController.class, (Provider) VaultOptionsComponentImpl.this.vaultOptionsControllerProvider).put(GeneralVaultOptionsController.class, (Provider) VaultOptionsComponentImpl.this.generalVaultOptionsControllerProvider).put(MountOptionsController.class, (Provider) VaultOptionsComponentImpl.this.mountOptionsControllerProvider).put(MasterkeyOptionsController.class, (Provider) VaultOptionsComponentImpl.this.masterkeyOptionsControllerProvider).put(NewPasswordController.class, (Provider) provideNewPasswordControllerProvider).put(ChangePasswordController.class, (Provider) changePasswordControllerProvider).build();
            this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(ChangePasswordModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
            this.provideUnlockSceneProvider = DoubleCheck.provider(ChangePasswordModule_ProvideUnlockSceneFactory.create(provideFxmlLoaderFactoryProvider));
          }

          @Override
          public Stage window() {
            return provideStageProvider.get();
          }

          /**
           * Lazy view over the scoped scene provider; the scene is loaded on the first get() and
           * reused afterwards.
           */
          @Override
          public Lazy<Scene> scene() {
            return DoubleCheck.lazy(provideUnlockSceneProvider);
          }
        }

        /**
         * Same contract as the change-password builder: vault and owner are both mandatory.
         */
        private final class RecoveryKeyComponentBuilder implements RecoveryKeyComponent.Builder {
          private Vault vault;

          private Stage owner;

          @Override
          public RecoveryKeyComponentBuilder vault(Vault vaultToRecover) {
            this.vault = Preconditions.checkNotNull(vaultToRecover);
            return this;
          }

          @Override
          public RecoveryKeyComponentBuilder owner(Stage ownerWindow) {
            this.owner = Preconditions.checkNotNull(ownerWindow);
            return this;
          }

          @Override
          public RecoveryKeyComponent build() {
            Preconditions.checkBuilderRequirement(vault, Vault.class);
            Preconditions.checkBuilderRequirement(owner, Stage.class);
            return new RecoveryKeyComponentImpl(vault, owner);
          }
        }

        /**
         * Recovery-key graph for one vault and owner, offering two entry scenes, creation and
         * recover.
         */
        private final class RecoveryKeyComponentImpl implements RecoveryKeyComponent {
          private Provider<Stage> ownerProvider;

          private Provider<Stage> provideStageProvider;

          private Provider<Vault> vaultProvider;

          private Provider<StringProperty> provideRecoveryKeyPropertyProvider;

          private Provider<FxController> provideRecoveryKeyDisplayControllerProvider;

          private Provider<ObjectProperty<CharSequence>> provideNewPasswordPropertyProvider;

          private Provider<FxController> provideNewPasswordControllerProvider;

          private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

          private Provider<Scene> provideRecoveryKeySuccessSceneProvider;

          private Provider<RecoveryKeyCreationController> recoveryKeyCreationControllerProvider;

          private Provider<Scene> provideRecoveryKeyResetPasswordSceneProvider;

          private Provider<RecoveryKeyRecoverController> recoveryKeyRecoverControllerProvider;

          private Provider<RecoveryKeySuccessController> recoveryKeySuccessControllerProvider;

          private Provider<Scene> provideRecoveryKeyRecoverSceneProvider;

          private Provider<RecoveryKeyResetPasswordController> recoveryKeyResetPasswordControllerProvider;

          private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

          private Provider<Scene> provideRecoveryKeyCreationSceneProvider;

          private RecoveryKeyComponentImpl(Vault vaultParam, Stage ownerParam) {
            initialize(vaultParam, ownerParam);
          }

          private void initialize(final Vault vaultParam, final Stage ownerParam) {
            this.ownerProvider = InstanceFactory.create(ownerParam);
            this.provideStageProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideStageFactory.create(provideStageFactoryProvider, provideLocalizationProvider, ownerProvider));
            this.vaultProvider = InstanceFactory.create(vaultParam);
            // One recovery key property per component, shared by the display, creation, recover
            // and reset-password controllers.
            this.provideRecoveryKeyPropertyProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideRecoveryKeyPropertyFactory.create());
            // Unscoped display controller; each lookup builds a new one over the shared property.
            this.provideRecoveryKeyDisplayControllerProvider = RecoveryKeyModule_ProvideRecoveryKeyDisplayControllerFactory.create(provideStageProvider, vaultProvider, provideRecoveryKeyPropertyProvider, provideLocalizationProvider);
            this.provideNewPasswordPropertyProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideNewPasswordPropertyFactory.create());
            this.provideNewPasswordControllerProvider = RecoveryKeyModule_ProvideNewPasswordControllerFactory.create(provideLocalizationProvider, passwordStrengthUtilProvider, provideNewPasswordPropertyProvider);
            // Placeholder: the success, reset-password and recover scenes are created below from
            // the loader factory and passed to controllers, while the loader factory needs the map
            // of those controllers.
            this.provideFxmlLoaderFactoryProvider = new DelegateFactory<>();
            this.provideRecoveryKeySuccessSceneProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideRecoveryKeySuccessSceneFactory.create(provideFxmlLoaderFactoryProvider));
            this.recoveryKeyCreationControllerProvider = DoubleCheck.provider(RecoveryKeyCreationController_Factory.create(provideStageProvider, provideRecoveryKeySuccessSceneProvider, vaultProvider, recoveryKeyFactoryProvider, provideExecutorServiceProvider, provideRecoveryKeyPropertyProvider));
            this.provideRecoveryKeyResetPasswordSceneProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideRecoveryKeyResetPasswordSceneFactory.create(provideFxmlLoaderFactoryProvider));
            // The recover controller receives the reset-password scene, so that scene must be
            // assigned first.
            this.recoveryKeyRecoverControllerProvider = DoubleCheck.provider(RecoveryKeyRecoverController_Factory.create(provideStageProvider, vaultProvider, provideRecoveryKeyPropertyProvider, recoveryKeyFactoryProvider, provideRecoveryKeyResetPasswordSceneProvider));
            this.recoveryKeySuccessControllerProvider = DoubleCheck.provider(RecoveryKeySuccessController_Factory.create(provideStageProvider));
            this.provideRecoveryKeyRecoverSceneProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideRecoveryKeyRecoverSceneFactory.create(provideFxmlLoaderFactoryProvider));
            // The reset-password controller gets the recover scene, the error builder and both
            // shared properties, the recovery key and the new password.
            this.recoveryKeyResetPasswordControllerProvider = DoubleCheck.provider(RecoveryKeyResetPasswordController_Factory.create(provideStageProvider, vaultProvider, recoveryKeyFactoryProvider, provideExecutorServiceProvider, provideRecoveryKeyPropertyProvider, provideNewPasswordPropertyProvider, provideRecoveryKeyRecoverSceneProvider, errorComponentBuilderProvider));
            // Twenty-two entries: the sixteen inherited main-window and vault-options entries plus
            // six recovery-key controllers.
            this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(22).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(VaultOptionsController.class, (Provider) VaultOptionsComponentImpl.this.vaultOptionsControllerProvider).put(GeneralVaultOptionsController.class, (Provider) VaultOptionsComponentImpl.this.generalVaultOptionsControllerProvider).put(MountOptionsController.class, (Provider) VaultOptionsComponentImpl.this.mountOptionsControllerProvider).put(MasterkeyOptionsController.class, (Provider) VaultOptionsComponentImpl.this.masterkeyOptionsControllerProvider).put(RecoveryKeyDisplayController.class, (Provider) provideRecoveryKeyDisplayControllerProvider).put(NewPasswordController.class, (Provider) provideNewPasswordControllerProvider).put(RecoveryKeyCreationController.class, (Provider) recoveryKeyCreationControllerProvider).put(RecoveryKeyRecoverController.class, (Provider) recoveryKeyRecoverControllerProvider).put(RecoveryKeySuccessController.class, (Provider) recoveryKeySuccessControllerProvider).put(RecoveryKeyResetPasswordController.class, (Provider) recoveryKeyResetPasswordControllerProvider).build();
            DelegateFactory.setDelegate(provideFxmlLoaderFactoryProvider, DoubleCheck.provider(RecoveryKeyModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider)));
            // The creation scene is the only scene built after the delegate is set; it uses the
            // filled loader factory and needs no placeholder.
            this.provideRecoveryKeyCreationSceneProvider = DoubleCheck.provider(RecoveryKeyModule_ProvideRecoveryKeyCreationSceneFactory.create(provideFxmlLoaderFactoryProvider));
          }

          @Override
          public Stage window() {
            return provideStageProvider.get();
          }

          /**
           * Both scene accessors return Lazy views over scoped providers, so each scene is loaded
           * at most once per component, on the first get().
           */
          @Override
          public Lazy<Scene> creationScene() {
            return DoubleCheck.lazy(provideRecoveryKeyCreationSceneProvider);
          }

          @Override
          public Lazy<Scene> recoverScene() {
            return DoubleCheck.lazy(provideRecoveryKeyRecoverSceneProvider);
          }
        }
      }

      /**
       * Vault is mandatory; a missing vault makes build() throw IllegalStateException.
       */
      private final class MigrationComponentBuilder implements MigrationComponent.Builder {
        private Vault vault;

        @Override
        public MigrationComponentBuilder vault(Vault vaultToMigrate) {
          this.vault = Preconditions.checkNotNull(vaultToMigrate);
          return this;
        }

        @Override
        public MigrationComponent build() {
          Preconditions.checkBuilderRequirement(vault, Vault.class);
          return new MigrationComponentImpl(vault);
        }
      }

      /**
       * Migration graph for one vault, with five scenes: start, run, success, capability error and
       * impossible.
       */
      private final class MigrationComponentImpl implements MigrationComponent {
        private Provider<Stage> provideStageProvider;

        private Provider<Vault> vaultProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideMigrationRunSceneProvider;

        private Provider<MigrationStartController> migrationStartControllerProvider;

        private Provider<ObjectProperty<FileSystemCapabilityChecker.Capability>> provideCapabilityErrorCauseProvider;

        private Provider<Scene> provideMigrationStartSceneProvider;

        private Provider<Scene> provideMigrationSuccessSceneProvider;

        private Provider<Scene> provideMigrationCapabilityErrorSceneProvider;

        private Provider<Scene> provideMigrationImpossibleSceneProvider;

        private Provider<MigrationRunController> migrationRunControllerProvider;

        private Provider<MigrationSuccessController> migrationSuccessControllerProvider;

        private Provider<MigrationCapabilityErrorController> migrationCapabilityErrorControllerProvider;

        private Provider<MigrationImpossibleController> migrationImpossibleControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private MigrationComponentImpl(Vault vaultParam) {
          initialize(vaultParam);
        }

        private void initialize(final Vault vaultParam) {
          this.provideStageProvider = DoubleCheck.provider(MigrationModule_ProvideStageFactory.create(provideStageFactoryProvider, MainWindowComponentImpl.this.provideStageProvider, provideLocalizationProvider));
          this.vaultProvider = InstanceFactory.create(vaultParam);
          // Placeholder, because the run scene built next, and the start controller that uses it,
          // must exist before the map that the loader factory is built from.
          this.provideFxmlLoaderFactoryProvider = new DelegateFactory<>();
          this.provideMigrationRunSceneProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationRunSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.migrationStartControllerProvider = DoubleCheck.provider(MigrationStartController_Factory.create(provideStageProvider, vaultProvider, provideMigrationRunSceneProvider));
          // Capability error cause property shared by MigrationRunController and
          // MigrationCapabilityErrorController, so a value set by one is readable by the other.
          this.provideCapabilityErrorCauseProvider = DoubleCheck.provider(MigrationModule_ProvideCapabilityErrorCauseFactory.create());
          // Second placeholder, for the start scene, which the run and capability-error
          // controllers receive before it can be built.
          this.provideMigrationStartSceneProvider = new DelegateFactory<>();
          this.provideMigrationSuccessSceneProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationSuccessSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.provideMigrationCapabilityErrorSceneProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationCapabilityErrorSceneFactory.create(provideFxmlLoaderFactoryProvider));
          this.provideMigrationImpossibleSceneProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationImpossibleSceneFactory.create(provideFxmlLoaderFactoryProvider));
          // The run controller takes eleven providers: the stage, the vault, both executors, the
          // keychain manager, the error cause, four scenes and the error builder.
          this.migrationRunControllerProvider = DoubleCheck.provider(MigrationRunController_Factory.create(provideStageProvider, vaultProvider, provideExecutorServiceProvider, provideScheduledExecutorServiceProvider, provideKeychainManagerProvider, provideCapabilityErrorCauseProvider, provideMigrationStartSceneProvider, provideMigrationSuccessSceneProvider, provideMigrationCapabilityErrorSceneProvider, provideMigrationImpossibleSceneProvider, errorComponentBuilderProvider));
          // The success controller gets the main window's stage in addition to this dialog's.
          this.migrationSuccessControllerProvider = DoubleCheck.provider(MigrationSuccessController_Factory.create(fxApplicationProvider, provideStageProvider, vaultProvider, MainWindowComponentImpl.this.provideStageProvider));
          this.migrationCapabilityErrorControllerProvider = DoubleCheck.provider(MigrationCapabilityErrorController_Factory.create(provideStageProvider, provideCapabilityErrorCauseProvider, provideLocalizationProvider, provideMigrationStartSceneProvider));
          // The impossible-migration controller is unscoped, so each lookup makes a new one.
          this.migrationImpossibleControllerProvider = MigrationImpossibleController_Factory.create(fxApplicationProvider, provideStageProvider, vaultProvider);
          // Seventeen entries: the twelve main-window controllers plus the five migration
          // controllers.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(17).put(MainWindowController.class, (Provider) MainWindowComponentImpl.this.mainWindowControllerProvider).put(MainWindowTitleController.class, (Provider) MainWindowComponentImpl.this.mainWindowTitleControllerProvider).put(ResizeController.class, (Provider) MainWindowComponentImpl.this.resizeControllerProvider).put(VaultListController.class, (Provider) MainWindowComponentImpl.this.vaultListControllerProvider).put(VaultDetailController.class, (Provider) MainWindowComponentImpl.this.vaultDetailControllerProvider).put(WelcomeController.class, (Provider) MainWindowComponentImpl.this.welcomeControllerProvider).put(VaultDetailLockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailLockedControllerProvider).put(VaultDetailUnlockedController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnlockedControllerProvider).put(VaultDetailMissingVaultController.class, (Provider) MainWindowComponentImpl.this.vaultDetailMissingVaultControllerProvider).put(VaultDetailNeedsMigrationController.class, (Provider) MainWindowComponentImpl.this.vaultDetailNeedsMigrationControllerProvider).put(VaultDetailUnknownErrorController.class, (Provider) MainWindowComponentImpl.this.vaultDetailUnknownErrorControllerProvider).put(VaultListCellController.class, (Provider) VaultListCellController_Factory.create()).put(MigrationStartController.class, (Provider) migrationStartControllerProvider).put(MigrationRunController.class, (Provider) migrationRunControllerProvider).put(MigrationSuccessController.class, (Provider) migrationSuccessControllerProvider).put(MigrationCapabilityErrorController.class, (Provider) migrationCapabilityErrorControllerProvider).put(MigrationImpossibleController.class, (Provider) migrationImpossibleControllerProvider).build();
          // Both placeholders are filled before initialize returns; the start scene is filled last
          // and is the one scene() exposes.
          DelegateFactory.setDelegate(provideFxmlLoaderFactoryProvider, DoubleCheck.provider(MigrationModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider)));
          DelegateFactory.setDelegate(provideMigrationStartSceneProvider, DoubleCheck.provider(MigrationModule_ProvideMigrationStartSceneFactory.create(provideFxmlLoaderFactoryProvider)));
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        /**
         * Wraps the start-scene placeholder in a new DoubleCheck on each call; the scoped delegate
         * still gives one scene.
         */
        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideMigrationStartSceneProvider);
        }
      }
    }

    /**
     * No inputs; each preferences component is separate.
     */
    private final class PreferencesComponentBuilder implements PreferencesComponent.Builder {
      @Override
      public PreferencesComponent build() {
        return new PreferencesComponentImpl();
      }
    }

    /**
     * Preferences window graph. Unlike the main-window dialogs, its controller map lists only its
     * own six controllers.
     */
    private final class PreferencesComponentImpl implements PreferencesComponent {
      private Provider<Stage> provideStageProvider;

      private Provider<ObjectProperty<SelectedPreferencesTab>> provideSelectedTabPropertyProvider;

      private Provider<PreferencesController> preferencesControllerProvider;

      private Provider<Optional<AutoStartStrategy>> provideAutoStartStrategyProvider;

      private Provider<GeneralPreferencesController> generalPreferencesControllerProvider;

      private Provider<UpdatesPreferencesController> updatesPreferencesControllerProvider;

      private Provider<VolumePreferencesController> volumePreferencesControllerProvider;

      private Provider<DonationKeyPreferencesController> donationKeyPreferencesControllerProvider;

      private Provider<AboutController> aboutControllerProvider;

      private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

      private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

      private Provider<Scene> providePreferencesSceneProvider;

      private PreferencesComponentImpl() {
        initialize();
      }

      private void initialize() {
        // Stage built from the stage factory and the bundle alone; no owner stage is passed.
        this.provideStageProvider = DoubleCheck.provider(PreferencesModule_ProvideStageFactory.create(provideStageFactoryProvider, provideLocalizationProvider));
        // One selected-tab property shared by PreferencesController and
        // GeneralPreferencesController and returned by selectedTabProperty().
        this.provideSelectedTabPropertyProvider = DoubleCheck.provider(PreferencesModule_ProvideSelectedTabPropertyFactory.create());
        this.preferencesControllerProvider = DoubleCheck.provider(PreferencesController_Factory.create(provideStageProvider, provideSelectedTabPropertyProvider, updateCheckerProvider));
        // Optional auto-start strategy derived from the Mac functions.
        this.provideAutoStartStrategyProvider = DoubleCheck.provider(AutoStartModule_ProvideAutoStartStrategyFactory.create(provideOptionalMacFunctionsProvider));
        // General preferences take nine providers, including the tray flag, the auto-start
        // strategy and Environment.
        this.generalPreferencesControllerProvider = DoubleCheck.provider(GeneralPreferencesController_Factory.create(provideSettingsProvider, trayMenuSupportedProvider, provideAutoStartStrategyProvider, provideSelectedTabPropertyProvider, licenseHolderProvider, provideExecutorServiceProvider, provideLocalizationProvider, fxApplicationProvider, environmentProvider));
        this.updatesPreferencesControllerProvider = DoubleCheck.provider(UpdatesPreferencesController_Factory.create(fxApplicationProvider, provideSettingsProvider, updateCheckerProvider));
        this.volumePreferencesControllerProvider = DoubleCheck.provider(VolumePreferencesController_Factory.create(provideSettingsProvider));
        this.donationKeyPreferencesControllerProvider = DoubleCheck.provider(DonationKeyPreferencesController_Factory.create(fxApplicationProvider, licenseHolderProvider, provideSettingsProvider));
        this.aboutControllerProvider = DoubleCheck.provider(AboutController_Factory.create(updateCheckerProvider, environmentProvider));
        // Six entries; there is no cycle, so the loader factory is built directly after it.
        this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(6).put(PreferencesController.class, (Provider) preferencesControllerProvider).put(GeneralPreferencesController.class, (Provider) generalPreferencesControllerProvider).put(UpdatesPreferencesController.class, (Provider) updatesPreferencesControllerProvider).put(VolumePreferencesController.class, (Provider) volumePreferencesControllerProvider).put(DonationKeyPreferencesController.class, (Provider) donationKeyPreferencesControllerProvider).put(AboutController.class, (Provider) aboutControllerProvider).build();
        this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(PreferencesModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
        this.providePreferencesSceneProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesSceneFactory.create(provideFxmlLoaderFactoryProvider));
      }

      @Override
      public Stage window() {
        return provideStageProvider.get();
      }

      @Override
      public Lazy<Scene> scene() {
        return DoubleCheck.lazy(providePreferencesSceneProvider);
      }

      /**
       * Returns the same scoped property the two controllers hold, so a tab value set through it
       * is seen by both.
       */
      @Override
      public ObjectProperty<SelectedPreferencesTab> selectedTabProperty() {
        return provideSelectedTabPropertyProvider.get();
      }
    }

    /**
     * Both vault and owner are mandatory. Owner is an Optional, so a caller with no owner window
     * must still pass Optional.empty(); leaving it unset makes build() throw
     * IllegalStateException.
     */
    private final class UnlockComponentBuilder implements UnlockComponent.Builder {
      private Vault vault;

      private Optional<Stage> owner;

      @Override
      public UnlockComponentBuilder vault(Vault vaultToUnlock) {
        this.vault = Preconditions.checkNotNull(vaultToUnlock);
        return this;
      }

      @Override
      public UnlockComponentBuilder owner(Optional<Stage> ownerWindow) {
        // Null is rejected; an empty Optional is accepted.
        this.owner = Preconditions.checkNotNull(ownerWindow);
        return this;
      }

      @Override
      public UnlockComponent build() {
        Preconditions.checkBuilderRequirement(vault, Vault.class);
        Preconditions.checkBuilderRequirement(owner, Optional.class);
        return new UnlockComponentImpl(vault, owner);
      }
    }

    /**
     * Unlock graph for one vault. The stored password, in-memory password, save-password flag and
     * entry lock are scoped here and shared by UnlockController and UnlockWorkflow.
     */
    private final class UnlockComponentImpl implements UnlockComponent {
      private Provider<Vault> vaultProvider;

      private Provider<Optional<Stage>> ownerProvider;

      private Provider<Stage> provideStageProvider;

      private Provider<Optional<char[]>> provideStoredPasswordProvider;

      private Provider<AtomicReference<char[]>> providePasswordProvider;

      private Provider<AtomicBoolean> provideSavePasswordFlagProvider;

      private Provider providePasswordEntryLockProvider;

      private Provider<ForgetPasswordComponent.Builder> forgetPasswordComponentBuilderProvider;

      private Provider<UnlockController> unlockControllerProvider;

      private Provider<UnlockSuccessController> unlockSuccessControllerProvider;

      private Provider<Scene> provideUnlockSceneProvider;

      private Provider<UnlockInvalidMountPointController> unlockInvalidMountPointControllerProvider;

      private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

      private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

      private Provider<Scene> provideUnlockSuccessSceneProvider;

      private Provider<Scene> provideInvalidMountPointSceneProvider;

      private Provider<UnlockWorkflow> unlockWorkflowProvider;

      private UnlockComponentImpl(Vault vaultParam, Optional<Stage> ownerParam) {
        initialize(vaultParam, ownerParam);
      }

      private void initialize(final Vault vaultParam, final Optional<Stage> ownerParam) {
        this.vaultProvider = InstanceFactory.create(vaultParam);
        this.ownerProvider = InstanceFactory.create(ownerParam);
        // The stage depends on the vault and the optional owner, but not on the bundle.
        this.provideStageProvider = DoubleCheck.provider(UnlockModule_ProvideStageFactory.create(provideStageFactoryProvider, vaultProvider, ownerProvider));
        // The stored password is looked up through the keychain manager once per component; the
        // password reference and the save flag are both derived from this one cached result.
        this.provideStoredPasswordProvider = DoubleCheck.provider(UnlockModule_ProvideStoredPasswordFactory.create(provideKeychainManagerProvider, vaultProvider));
        // AtomicReference created from the stored password and shared by UnlockController and
        // UnlockWorkflow.
        this.providePasswordProvider = DoubleCheck.provider(UnlockModule_ProvidePasswordFactory.create(provideStoredPasswordProvider));
        // Save-password flag, also derived from the stored password.
        this.provideSavePasswordFlagProvider = DoubleCheck.provider(UnlockModule_ProvideSavePasswordFlagFactory.create(provideStoredPasswordProvider));
        // Entry lock, declared without a type argument and shared by the controller and the
        // workflow.
        this.providePasswordEntryLockProvider = DoubleCheck.provider(UnlockModule_ProvidePasswordEntryLockFactory.create());
        // Each get() gives a new ForgetPasswordComponentBuilder for UnlockController.
        this.forgetPasswordComponentBuilderProvider = new Provider<ForgetPasswordComponent.Builder>() {
          @Override
          public ForgetPasswordComponent.Builder get() {
            return new ForgetPasswordComponentBuilder();
          }
        };
        this.unlockControllerProvider = DoubleCheck.provider(UnlockController_Factory.create(provideStageProvider, vaultProvider, providePasswordProvider, provideSavePasswordFlagProvider, provideStoredPasswordProvider, providePasswordEntryLockProvider, forgetPasswordComponentBuilderProvider, provideKeychainManagerProvider));
        this.unlockSuccessControllerProvider = DoubleCheck.provider(UnlockSuccessController_Factory.create(provideStageProvider, vaultProvider, provideExecutorServiceProvider, vaultServiceProvider));
        // UnlockInvalidMountPointController needs the unlock scene, which needs the loader
        // factory, which needs the map containing that controller. The placeholder breaks that
        // loop and is filled once the loader factory exists.
        this.provideUnlockSceneProvider = new DelegateFactory<>();
        this.unlockInvalidMountPointControllerProvider = DoubleCheck.provider(UnlockInvalidMountPointController_Factory.create(provideStageProvider, provideUnlockSceneProvider, vaultProvider));
        // Three entries and none from the main window, since this component hangs off the FX
        // application component.
        this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(3).put(UnlockController.class, (Provider) unlockControllerProvider).put(UnlockSuccessController.class, (Provider) unlockSuccessControllerProvider).put(UnlockInvalidMountPointController.class, (Provider) unlockInvalidMountPointControllerProvider).build();
        this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(UnlockModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
        // Filled right after the loader factory, so the remaining scenes and the workflow are
        // built over a complete graph.
        DelegateFactory.setDelegate(provideUnlockSceneProvider, DoubleCheck.provider(UnlockModule_ProvideUnlockSceneFactory.create(provideFxmlLoaderFactoryProvider)));
        this.provideUnlockSuccessSceneProvider = DoubleCheck.provider(UnlockModule_ProvideUnlockSuccessSceneFactory.create(provideFxmlLoaderFactoryProvider));
        this.provideInvalidMountPointSceneProvider = DoubleCheck.provider(UnlockModule_ProvideInvalidMountPointSceneFactory.create(provideFxmlLoaderFactoryProvider));
        // The workflow takes twelve providers; its scenes and password state are the same scoped
        // objects the controllers use.
        this.unlockWorkflowProvider = DoubleCheck.provider(UnlockWorkflow_Factory.create(provideStageProvider, vaultProvider, vaultServiceProvider, providePasswordProvider, provideSavePasswordFlagProvider, provideStoredPasswordProvider, providePasswordEntryLockProvider, provideKeychainManagerProvider, provideUnlockSceneProvider, provideUnlockSuccessSceneProvider, provideInvalidMountPointSceneProvider, errorComponentBuilderProvider));
      }

      /**
       * Returns the root executor, not one owned by this component.
       */
      @Override
      public ExecutorService defaultExecutorService() {
        return provideExecutorServiceProvider.get();
      }

      @Override
      public UnlockWorkflow unlockWorkflow() {
        return unlockWorkflowProvider.get();
      }

      /**
       * Vault and owner Stage are both mandatory.
       */
      private final class ForgetPasswordComponentBuilder implements ForgetPasswordComponent.Builder {
        private Vault vault;

        private Stage owner;

        @Override
        public ForgetPasswordComponentBuilder vault(Vault vaultToForget) {
          this.vault = Preconditions.checkNotNull(vaultToForget);
          return this;
        }

        @Override
        public ForgetPasswordComponentBuilder owner(Stage ownerWindow) {
          this.owner = Preconditions.checkNotNull(ownerWindow);
          return this;
        }

        @Override
        public ForgetPasswordComponent build() {
          Preconditions.checkBuilderRequirement(vault, Vault.class);
          Preconditions.checkBuilderRequirement(owner, Stage.class);
          return new ForgetPasswordComponentImpl(vault, owner);
        }
      }

      /**
       * Forget-password dialog nested in the unlock component.
       */
      private final class ForgetPasswordComponentImpl implements ForgetPasswordComponent {
        private Provider<BooleanProperty> provideConfirmedPropertyProvider;

        private Provider<Stage> ownerProvider;

        private Provider<Stage> provideStageProvider;

        private Provider<Vault> vaultProvider;

        private Provider<ForgetPasswordController> forgetPasswordControllerProvider;

        private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

        private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

        private Provider<Scene> provideForgetPasswordSceneProvider;

        private ForgetPasswordComponentImpl(Vault vaultParam, Stage ownerParam) {
          initialize(vaultParam, ownerParam);
        }

        private void initialize(final Vault vaultParam, final Stage ownerParam) {
          // Confirmation property shared by the controller and confirmedProperty().
          this.provideConfirmedPropertyProvider = DoubleCheck.provider(ForgetPasswordModule_ProvideConfirmedPropertyFactory.create());
          this.ownerProvider = InstanceFactory.create(ownerParam);
          // Stage built from the stage factory, the bundle and the owner the builder received.
          this.provideStageProvider = DoubleCheck.provider(ForgetPasswordModule_ProvideStageFactory.create(provideStageFactoryProvider, provideLocalizationProvider, ownerProvider));
          this.vaultProvider = InstanceFactory.create(vaultParam);
          this.forgetPasswordControllerProvider = DoubleCheck.provider(ForgetPasswordController_Factory.create(provideStageProvider, vaultProvider, provideKeychainManagerProvider, provideConfirmedPropertyProvider));
          // Four entries: the three unlock controllers, taken from the enclosing component, plus
          // ForgetPasswordController.
          this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(4).put(UnlockController.class, (Provider) UnlockComponentImpl.this.unlockControllerProvider).put(UnlockSuccessController.class, (Provider) UnlockComponentImpl.this.unlockSuccessControllerProvider).put(UnlockInvalidMountPointController.class, (Provider) UnlockComponentImpl.this.unlockInvalidMountPointControllerProvider).put(ForgetPasswordController.class, (Provider) forgetPasswordControllerProvider).build();
          this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(ForgetPasswordModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
          this.provideForgetPasswordSceneProvider = DoubleCheck.provider(ForgetPasswordModule_ProvideForgetPasswordSceneFactory.create(provideFxmlLoaderFactoryProvider));
        }

        /**
         * Returns the controller's writable property typed as read-only, so callers can observe
         * the confirmation but not set it through this type.
         */
        @Override
        public ReadOnlyBooleanProperty confirmedProperty() {
          return provideConfirmedPropertyProvider.get();
        }

        @Override
        public Stage window() {
          return provideStageProvider.get();
        }

        @Override
        public Lazy<Scene> scene() {
          return DoubleCheck.lazy(provideForgetPasswordSceneProvider);
        }
      }
    }

    /**
     * QuitResponse is mandatory; build() throws IllegalStateException without it.
     */
    private final class QuitComponentBuilder implements QuitComponent.Builder {
      private QuitResponse quitResponse;

      @Override
      public QuitComponentBuilder quitResponse(QuitResponse quitResponse) {
        this.quitResponse = Preconditions.checkNotNull(quitResponse);
        return this;
      }

      @Override
      public QuitComponent build() {
        Preconditions.checkBuilderRequirement(quitResponse, QuitResponse.class);
        return new QuitComponentImpl(quitResponse);
      }
    }

    /**
     * Quit dialog graph holding the response to answer.
     */
    private final class QuitComponentImpl implements QuitComponent {
      private Provider<Stage> provideStageProvider;

      private Provider<QuitResponse> quitResponseProvider;

      private Provider<QuitController> quitControllerProvider;

      private Provider<Map<Class<? extends FxController>, Provider<FxController>>> mapOfClassOfAndProviderOfFxControllerProvider;

      private Provider<FXMLLoaderFactory> provideFxmlLoaderFactoryProvider;

      private Provider<Scene> provideUnlockSceneProvider;

      private QuitComponentImpl(QuitResponse quitResponseParam) {
        initialize(quitResponseParam);
      }

      private void initialize(final QuitResponse quitResponseParam) {
        // Stage built from the stage factory alone.
        this.provideStageProvider = DoubleCheck.provider(QuitModule_ProvideStageFactory.create(provideStageFactoryProvider));
        this.quitResponseProvider = InstanceFactory.create(quitResponseParam);
        // The quit controller gets the response, the vault list, the executor and VaultService.
        this.quitControllerProvider = DoubleCheck.provider(QuitController_Factory.create(provideStageProvider, quitResponseProvider, provideVaultListProvider, provideExecutorServiceProvider, vaultServiceProvider));
        // One entry; the loader factory is built directly after it.
        this.mapOfClassOfAndProviderOfFxControllerProvider = (Provider) MapProviderFactory.<Class<? extends FxController>, FxController>builder(1).put(QuitController.class, (Provider) quitControllerProvider).build();
        this.provideFxmlLoaderFactoryProvider = DoubleCheck.provider(QuitModule_ProvideFxmlLoaderFactoryFactory.create(mapOfClassOfAndProviderOfFxControllerProvider, defaultSceneFactoryProvider, provideLocalizationProvider));
        this.provideUnlockSceneProvider = DoubleCheck.provider(QuitModule_ProvideUnlockSceneFactory.create(provideFxmlLoaderFactoryProvider));
      }

      @Override
      public Stage window() {
        return provideStageProvider.get();
      }

      @Override
      public Lazy<Scene> scene() {
        return DoubleCheck.lazy(provideUnlockSceneProvider);
      }
    }

    /**
     * Cause and window are mandatory; returnToScene is optional and may be null.
     */
    private final class ErrorComponentBuilder implements ErrorComponent.Builder {
      private Throwable cause;

      private Stage window;

      private Scene returnToScene;

      @Override
      public ErrorComponentBuilder cause(Throwable cause) {
        this.cause = Preconditions.checkNotNull(cause);
        return this;
      }

      @Override
      public ErrorComponentBuilder window(Stage window) {
        this.window = Preconditions.checkNotNull(window);
        return this;
      }

      @Override
      public ErrorComponentBuilder returnToScene(Scene scene) {
        // No null check here: null is stored and later wrapped by a nullable instance factory.
        this.returnToScene = scene;
        return this;
      }

      @Override
      public ErrorComponent build() {
        Preconditions.checkBuilderRequirement(cause, Throwable.class);
        Preconditions.checkBuilderRequirement(window, Stage.class);
        return new ErrorComponentImpl(cause, window, returnToScene);
      }
    }

    /**
     * Error graph built without caching. Apart from the stored window, nothing here is scoped, so
     * the map, loader factory, scene and controller are created anew on demand.
     */
    private final class ErrorComponentImpl implements ErrorComponent {
      /**
       * Kept as a field so window() returns the builder's stage directly, without going through a
       * provider.
       */
      private final Stage window;

      private Provider<Throwable> causeProvider;

      private Provider<String> provideStackTraceProvider;

      private Provider<Scene> returnToSceneProvider;

      private Provider<Stage> windowProvider;

      private Provider<ErrorController> errorControllerProvider;

      private ErrorComponentImpl(Throwable causeParam, Stage windowParam, Scene returnToSceneParam) {
        this.window = windowParam;
        initialize(causeParam, windowParam, returnToSceneParam);
      }

      /**
       * Builds a new one-entry map on every call. Its value is the unscoped controller provider,
       * so each lookup also yields a new ErrorController.
       */
      private Map<Class<? extends FxController>, Provider<FxController>> getMapOfClassOfAndProviderOfFxController(
          ) {
        return ImmutableMap.<Class<? extends FxController>, Provider<FxController>>of(ErrorController.class, (Provider) errorControllerProvider);
      }

      private FXMLLoaderFactory getFXMLLoaderFactory() {
        // Calls the module's static provide method each time with the scoped scene factory and
        // bundle; nothing is cached here.
        return ErrorModule_ProvideFxmlLoaderFactoryFactory.provideFxmlLoaderFactory(getMapOfClassOfAndProviderOfFxController(), defaultSceneFactoryProvider.get(), provideLocalizationProvider.get());
      }

      private void initialize(final Throwable causeParam, final Stage windowParam,
          final Scene returnToSceneParam) {
        this.causeProvider = InstanceFactory.create(causeParam);
        // Stack trace text is unscoped, so each get() derives it from the cause again.
        this.provideStackTraceProvider = ErrorModule_ProvideStackTraceFactory.create(causeProvider);
        // Nullable because returnToScene is optional.
        this.returnToSceneProvider = InstanceFactory.createNullable(returnToSceneParam);
        this.windowProvider = InstanceFactory.create(windowParam);
        // Unscoped controller provider over the stack trace, the return scene and the window.
        this.errorControllerProvider = ErrorController_Factory.create(provideStackTraceProvider, returnToSceneProvider, windowProvider);
      }

      @Override
      public Stage window() {
        return window;
      }

      @Override
      public Scene scene() {
        // Unlike the other components, returns a Scene directly and builds a new loader factory
        // and scene on each call, so two calls give two different scenes.
        return ErrorModule_ProvideErrorSceneFactory.provideErrorScene(getFXMLLoaderFactory());
      }
    }
  }
}
