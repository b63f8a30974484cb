/*
 * Opens Preferences through the main window's support badge, which lands on the DONATION_KEY tab.
 * It checks that a donation key signed by a freshly generated EC key is shown as invalid and
 * leaves the theme choice disabled. It also checks that the debug-mode checkbox switches the root
 * logback logger to DEBUG and back.
 */
package org.ixrato.ui.preferences;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.*;

class PreferencesTest {

	@Test
	void donationKeyIsRefusedAndDebugModeSetsLogLevel() throws Exception {
		org.ixrato.TestApp.start();
		fx(() -> ((ButtonBase) node(stage("Ixrato"), "#supportBadge")).fire());
		waitFor(() -> stage("Preferences") != null);
		Stage preferences = stage("Preferences");
		// The badge opens Preferences with the donation key tab already selected.
		assertEquals("DONATION_KEY", fx(() -> ((TabPane) preferences.getScene().getRoot()).getSelectionModel().getSelectedItem().getId()));

		// A new P-256 key pair made here signs the token, so its signature is expected not to
		// verify in the app.
		KeyPairGenerator foreignKeys = KeyPairGenerator.getInstance("EC");
		foreignKeys.initialize(256);
		String foreignKey = JWT.create().withSubject("someone").sign(Algorithm.ECDSA256((ECPrivateKey) foreignKeys.generateKeyPair().getPrivate()));
		fx(() -> ((TextArea) node(preferences, "#donationKeyField")).setText(foreignKey));
		assertTrue(fx(() -> node(preferences, "#invalidKeyLabel").isVisible()));
		// Without a valid donation key, the theme choice stays disabled.
		assertTrue(fx(() -> node(preferences, "#themeChoiceBox").isDisabled()));

		Logger rootLogger = (Logger) LoggerFactory.getLogger(org.slf4j.Logger.ROOT_LOGGER_NAME);
		fx(() -> ((ButtonBase) node(preferences, "#debugModeCheckbox")).fire());
		// Polled, so the level change may land some time after the click.
		waitFor(() -> rootLogger.getLevel() == Level.DEBUG);
		fx(() -> ((ButtonBase) node(preferences, "#debugModeCheckbox")).fire());
		// A second click turns debug mode off; any level other than DEBUG passes.
		waitFor(() -> rootLogger.getLevel() != Level.DEBUG);
		fx(preferences::close);
	}

}
