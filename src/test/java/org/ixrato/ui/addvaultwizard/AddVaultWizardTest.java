package org.ixrato.ui.addvaultwizard;

import javafx.scene.control.*;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.*;
import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class AddVaultWizardTest {

	@Test
	void createNewVaultInPresetLocation() throws Exception {
		Path dir = start();
		Path vaultPath = Files.createDirectories(dir.resolve("h5home/Dropbox/Secrets"));
		String home = System.getProperty("user.home");
		System.setProperty("user.home", dir.resolve("h5home").toString());
		Stage wizard = openWizard("#createNewButton");
		fx(() -> {
			TextField name = node(wizard, "#vaultNameField");
			name.setText("a/b");
			assertTrue(button(wizard, "#nextButton").isDisabled());
			name.setText("Secrets");
			button(wizard, "#nextButton").fire();
			System.setProperty("user.home", home);
			((RadioButton) ((VBox) node(wizard, "#presetsBox")).getChildren().get(0)).fire();
			button(wizard, "#nextButton").fire();
			assertTrue(node(wizard, "#warningLabel").isVisible());
		});
		Files.delete(vaultPath);
		fx(() -> {
			button(wizard, "#nextButton").fire();
			PasswordField password = node(wizard, "#passwordField");
			PasswordField reentered = node(wizard, "#reenterField");
			password.setText("short");
			reentered.setText("short");
			assertTrue(button(wizard, "#createButton").isDisabled());
			password.setText("correct horse battery");
			reentered.setText("correct horse batter");
			assertTrue(button(wizard, "#createButton").isDisabled());
			reentered.setText("correct horse battery");
			button(wizard, "#createButton").fire();
		});
		waitFor(() -> node(wizard, "#recoveryKeyArea") != null);
		assertEquals(24, fx(() -> ((TextArea) node(wizard, "#recoveryKeyArea")).getText()).split(" ").length);
		fx(() -> button(wizard, "#nextButton").fire());
		fx(() -> button(wizard, "#closeButton").fire());
		assertTrue(Files.isRegularFile(vaultPath.resolve(MASTERKEY_FILENAME)));
		assertTrue(Files.isRegularFile(vaultPath.resolve("IMPORTANT.txt")));
		assertTrue(Files.isRegularFile(vaultPath.resolve("d/WELCOME.txt")));
		waitFor(() -> Files.readString(dir.resolve("settings.json")).contains(vaultPath.toString()));
	}

	@Test
	void openExistingVaultThenUnlock() throws Exception {
		Path dir = start();
		Path vaultPath = Files.createDirectories(dir.resolve("h5existing/Work"));
		CryptoFileSystemProvider.initialize(vaultPath, MASTERKEY_FILENAME, "password");
		Path junk = Files.writeString(dir.resolve("h5existing/" + MASTERKEY_FILENAME), "{}");
		Stage wizard = openWizard("#openExistingButton");
		// the native file chooser can't be driven here: reach the controller behind its button
		ChooseExistingVaultController controller = fx(() -> (ChooseExistingVaultController) field(field(button(wizard, "#chooseFileButton").getOnAction(), "handler"), "controller"));

		fx(() -> controller.addVault(junk));
		fx(() -> button(wizard, "#backButton").fire());
		fx(() -> controller.addVault(vaultPath.resolve(MASTERKEY_FILENAME)));
		fx(() -> controller.addVault(vaultPath.resolve(MASTERKEY_FILENAME)));
		waitFor(() -> Files.readString(dir.resolve("settings.json")).contains(vaultPath.toString()));
		assertEquals(2, Files.readString(dir.resolve("settings.json")).split(vaultPath.toString(), -1).length);

		fx(() -> button(wizard, "#unlockButton").fire());
		waitFor(() -> stage("Work") != null);
		fx(() -> stage("Work").getScene().getRoot().lookupAll(".button").stream().map(Button.class::cast).filter(Button::isCancelButton).findAny().orElseThrow().fire());
	}

	private static Stage openWizard(String choice) throws Exception {
		fx(() -> button(stage("Ixrato"), "#addVaultButton").fire());
		waitFor(() -> stage("Add Vault") != null);
		Stage wizard = stage("Add Vault");
		fx(() -> button(wizard, choice).fire());
		return wizard;
	}

	private static Button button(Stage stage, String id) {
		return node(stage, id);
	}

	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

}
