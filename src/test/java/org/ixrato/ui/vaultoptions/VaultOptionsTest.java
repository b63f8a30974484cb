package org.ixrato.ui.vaultoptions;

import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ListView;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.stage.Stage;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class VaultOptionsTest {

	@Test
	void optionsEditSettingsAndChangePasswordAfterCheckingOldOne() throws Exception {
		Path settings = TestApp.start().resolve("settings.json");
		Path path = Files.createTempDirectory("h6vault");
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		Vault vault = TestApp.addVault(path);
		fx(() -> ((Button) node(stage("Ixrato"), "#vaultOptionsButton")).fire());
		waitFor(() -> stage(vault.getDisplayName()) != null);
		Stage options = stage(vault.getDisplayName());
		fx(() -> {
			((TextField) node(options, "#displayNameField")).setText("h6 renamed");
			((CheckBox) node(options, "#unlockOnStartupCheckbox")).setSelected(true);
		});
		assertTrue(vault.getVaultSettings().unlockAfterStartup().get());
		waitFor(() -> Files.readString(settings).contains("h6 renamed"));

		fx(() -> ((Button) node(options, "#changePasswordButton")).fire());
		Stage dialog = stage(ResourceBundle.getBundle("i18n.strings").getString("changepassword.title"));
		for (String oldPassword : new String[]{"wrong", "password"}) {
			fx(() -> {
				((PasswordField) node(dialog, "#passwordField")).setText("h6 new password");
				((PasswordField) node(dialog, "#reenterField")).setText("h6 new password");
				((PasswordField) node(dialog, "#oldPasswordField")).setText(oldPassword);
				((Button) node(dialog, "#finishButton")).fire();
			});
			assertEquals(oldPassword.equals("wrong"), fx(() -> dialog.isShowing() && node(dialog, "#wrongPasswordLabel").isVisible()));
		}
		assertThrows(InvalidPassphraseException.class, () -> vault.unlock("password"));
		vault.unlock("h6 new password");
		vault.lock(false);
		fx(() -> {
			options.close();
			((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault);
		});
	}

}
