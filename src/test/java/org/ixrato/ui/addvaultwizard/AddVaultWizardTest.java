/*
 * Drives the add-vault wizard in the running test app and checks that a created or opened vault
 * ends up selected in the main list and recorded in settings.json. The create test points
 * user.home at a prepared folder, so the first preset location resolves to home/Dropbox/Secrets.
 * It then removes and restores that folder to reach, in turn, the "already exists" warning, the
 * create failure page and finally success. Every UI step runs through fx, and the folder changes
 * happen between those calls, outside the FX thread.
 */
package org.ixrato.ui.addvaultwizard;

import javafx.scene.control.*;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class AddVaultWizardTest {

	@Test
	void createNewVaultInPresetLocationSelectsIt() throws Exception {
		Path dir = start();
		Path vaultPath = Files.createDirectories(dir.resolve("home/Dropbox/Secrets"));
		// Keeps the old user.home so it can be restored once the wizard has left the name page;
		// the preset choices must be built while the test home is in effect.
		String home = System.setProperty("user.home", dir.resolve("home").toString());
		Stage wizard = openWizard("#createNewButton");
		fx(() -> {
			TextField name = node(wizard, "#vaultNameField");
			// A name containing a slash is refused, so Next stays disabled until a plain name is
			// entered.
			name.setText("a/b");
			assertTrue(button(wizard, "#nextButton").isDisabled());
			name.setText("Secrets");
			button(wizard, "#nextButton").fire();
			System.setProperty("user.home", home);
			((RadioButton) ((VBox) node(wizard, "#presetsBox")).getChildren().get(0)).fire();
			button(wizard, "#nextButton").fire();
			// Secrets already exists at the chosen preset location, so the wizard shows its
			// warning instead of moving on.
			assertTrue(node(wizard, "#warningLabel").isVisible());
		});
		// Removing the folder clears the conflict, so the next press of Next reaches the password
		// page.
		Files.delete(vaultPath);
		fx(() -> {
			button(wizard, "#nextButton").fire();
			// "short" (5 characters) is refused, and so is a pair differing by one final letter;
			// only the matching 21-character pair enables Create.
			assertTrue(createRefused(wizard, "short", "short"));
			assertTrue(createRefused(wizard, "correct horse battery", "correct horse batter"));
			assertFalse(createRefused(wizard, "correct horse battery", "correct horse battery"));
		});
		// With the folder back in place, creating the vault fails and the wizard shows an error
		// page with a stack trace; Back then returns to the password page.
		Files.createDirectory(vaultPath);
		fx(() -> button(wizard, "#createButton").fire());
		waitFor(() -> node(wizard, "#stackTraceTextArea") != null);
		fx(() -> button(wizard, "#backButton").fire());
		// With the folder gone again, creation succeeds and the wizard moves on to the recovery
		// key page.
		Files.delete(vaultPath);
		fx(() -> button(wizard, "#createButton").fire());
		waitFor(() -> node(wizard, "#recoveryKeyArea") != null);
		ListView<Vault> list = node(stage("Ixrato"), "#vaultList");
		// The newly created vault is expected to be the item selected in the main window's list.
		Vault vault = fx(() -> list.getSelectionModel().getSelectedItem());
		vault.unlock("correct horse battery");
		fx(() -> {
			// The state is set by hand so the success page can be checked for a disabled unlock
			// button while the vault counts as unlocked.
			vault.setState(VaultState.UNLOCKED);
			// The recovery key is shown as 24 words separated by single spaces.
			assertEquals(24, ((TextArea) node(wizard, "#recoveryKeyArea")).getText().split(" ").length);
			button(wizard, "#nextButton").fire();
			assertTrue(button(wizard, "#unlockButton").isDisabled());
			button(wizard, "#closeButton").fire();
		});
		vault.lock(false);
		// A new vault holds a readme at its root and a welcome file under its d folder.
		assertTrue(Files.isRegularFile(vaultPath.resolve("IMPORTANT.txt")));
		assertTrue(Files.isRegularFile(vaultPath.resolve("d/WELCOME.txt")));
		// settings.json is written some time after the change, so the test polls until it names
		// the new vault's path.
		waitFor(() -> Files.readString(dir.resolve("settings.json")).contains(vaultPath.toString()));
		assertEquals(vaultPath, vault.getPath());
		// Dropping the vault from the list keeps it out of later tests that share the same app.
		fx(() -> list.getItems().remove(vault));
	}

	@Test
	void openExistingVaultOnceThenUnlock() throws Exception {
		Path dir = start();
		Path vaultPath = Files.createDirectories(dir.resolve("existing/Work"));
		CryptoFileSystemProvider.initialize(vaultPath, MASTERKEY_FILENAME, "password");
		Vault vault = addVault(vaultPath);
		// Adding the same path a second time returns the identical vault instance instead of a
		// duplicate.
		assertSame(vault, addVault(vaultPath));
		waitFor(() -> Files.readString(dir.resolve("settings.json")).contains(vaultPath.toString()));
		// Splitting with limit -1 keeps empty trailing parts, so exactly two parts means the path
		// appears exactly once in the settings file.
		assertEquals(2, Files.readString(dir.resolve("settings.json")).split(vaultPath.toString(), -1).length);

		fx(() -> button(stage("Ixrato"), "#unlockButton").fire());
		// The unlock stage is titled with the vault's name, which here is the folder name Work.
		waitFor(() -> stage("Work") != null);
		// The dialog's cancel button is found by its cancel flag rather than by an id, and firing
		// it closes the dialog without unlocking.
		fx(() -> stage("Work").getScene().getRoot().lookupAll(".button").stream().map(Button.class::cast).filter(Button::isCancelButton).findAny().orElseThrow().fire());
	}

	/**
	 * Opens the Add Vault stage from the main window, waits for it to appear, then fires the start
	 * choice button whose id is given (for example "#createNewButton").
	 */
	private static Stage openWizard(String choice) throws Exception {
		fx(() -> button(stage("Ixrato"), "#addVaultButton").fire());
		waitFor(() -> stage("Add Vault") != null);
		Stage wizard = stage("Add Vault");
		fx(() -> button(wizard, choice).fire());
		return wizard;
	}

	/**
	 * Fills both password fields and reports whether Create stays disabled; true means the pair is
	 * refused.
	 */
	private static boolean createRefused(Stage wizard, String password, String reentered) {
		((PasswordField) node(wizard, "#passwordField")).setText(password);
		((PasswordField) node(wizard, "#reenterField")).setText(reentered);
		return button(wizard, "#createButton").isDisabled();
	}

	private static Button button(Stage stage, String id) {
		return node(stage, id);
	}

}
