/*
 * Checks the main window against vaults in the shared running app. It verifies that list cells and
 * the detail view follow vault state, that a vault with a broken masterkey file shows an error,
 * that dropping files either selects a vault or raises an alert, and that removal is refused while
 * a vault is unlocked. start runs once and caches the main stage and its vault list for every
 * test. Each test removes its vaults from the list afterwards so the next test finds a known list.
 */
package org.ixrato.ui.mainwindow;

import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.Toolkit;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextArea;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.stage.Stage;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.*;

class MainWindowTest {

	/**
	 * Cached once in start and shared by all tests in this class.
	 */
	private static Stage main;
	private static ListView<Vault> list;

	@BeforeAll
	static void start() throws Exception {
		TestApp.start();
		main = stage("Ixrato");
		list = node(main, "#vaultList");
	}

	private static Path newVault() throws Exception {
		// Each call makes a fresh temp folder initialized as a vault with the password "password".
		Path path = Files.createTempDirectory("vault");
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		return path;
	}

	// no public API makes a Dragboard outside a real OS drag gesture
	private static void drop(Path path) throws Exception {
		fx(() -> {
			// The dragboard wraps a local clipboard and carries the dropped file in the FILES
			// format, as an OS drop would.
			Dragboard dragboard = DragboardHelper.createDragboard(Toolkit.getToolkit().createLocalClipboard());
			dragboard.setContent(Map.of(DataFormat.FILES, List.of(path.toFile())));
			// A DRAG_DROPPED event is fired straight at the scene root with COPY mode; coordinates
			// are zero and the gesture source, target and pick result are null.
			Event.fireEvent(main.getScene().getRoot(), new DragEvent(DragEvent.DRAG_DROPPED, dragboard, 0, 0, 0, 0, TransferMode.COPY, null, null, null));
		});
	}

	@Test
	void listedVaultShowsItsStateInListAndDetail() throws Exception {
		Vault vault = TestApp.addVault(newVault());
		// Adding a vault makes it the one shown in the detail pane, so the name label matches its
		// display name.
		assertEquals(vault.getDisplayName(), fx(() -> ((Label) node(main, "#vaultNameLabel")).getText()));
		// List cells are created lazily by the skin, so the test polls until some cell holds this
		// exact vault and shows Locked.
		waitFor(() -> list.lookupAll(".list-cell").stream().anyMatch(cell -> ((ListCell<?>) cell).getItem() == vault && "Locked".equals(((Label) cell.lookup("#stateLabel")).getText())));
		// Each state maps to exactly one detail view id.
		Map<VaultState, String> views = Map.of(VaultState.LOCKED, "#lockedView", VaultState.UNLOCKED, "#unlockedView", VaultState.MISSING, "#missingView", VaultState.NEEDS_MIGRATION, "#needsMigrationView", VaultState.ERROR, "#unknownErrorView", VaultState.PROCESSING, "#processingView");
		for (VaultState state : views.keySet()) {
			fx(() -> vault.setState(state));
			for (String view : views.values()) {
				// For each state, only that state's view may be visible; the message names both
				// the state and the view that disagreed.
				assertEquals(view.equals(views.get(state)), fx(() -> node(main, view).isVisible()), state + " " + view);
			}
		}
		fx(() -> {
			// Map.of has no fixed iteration order, so the last state set is unknown; it is reset
			// to LOCKED before the vault is removed.
			vault.setState(VaultState.LOCKED);
			list.getItems().remove(vault);
		});

		Path unreadable = newVault();
		// Replacing the masterkey file with plain text makes loading fail, so the vault is
		// expected in ERROR with a trace containing IOException.
		Files.writeString(unreadable.resolve(Constants.MASTERKEY_FILENAME), "no masterkey");
		Vault failed = TestApp.addVault(unreadable);
		assertEquals(VaultState.ERROR, fx(failed::getState));
		assertTrue(fx(() -> ((TextArea) node(main, "#stackTraceTextArea")).getText().contains("IOException")));
		fx(() -> list.getItems().remove(failed));
	}

	@Test
	void droppedMasterkeyFileSelectsItsVaultAndOtherFilesShowWrongFileAlert() throws Exception {
		Path path = newVault();
		drop(path.resolve(Constants.MASTERKEY_FILENAME));
		// Dropping a vault's masterkey file adds that vault and selects it, so the selection's
		// path is the vault folder.
		assertEquals(path, fx(() -> list.getSelectionModel().getSelectedItem().getPath()));
		fx(() -> list.getItems().remove(list.getSelectionModel().getSelectedItem()));

		// The alert title comes from the same resource bundle the UI uses, so the lookup does not
		// depend on the wording.
		String title = ResourceBundle.getBundle("i18n.strings").getString("wrongFileAlert.title");
		// Any file that is not a masterkey file raises the wrong-file alert.
		drop(Files.createTempFile("notes", ".txt"));
		waitFor(() -> stage(title) != null);
		fx(() -> ((Button) node(stage(title), "#closeButton")).fire());
		// Waits for the alert to close so later title lookups cannot find a stale stage.
		waitFor(() -> stage(title) == null);
	}

	@Test
	void removeIsRefusedWhileUnlockedThenAfterConfirmDropsVaultFromListAndSettingsButKeepsFiles() throws Exception {
		Vault vault = TestApp.addVault(newVault());
		// TestApp.start returns the app's folder, which holds settings.json.
		Path settings = TestApp.start().resolve("settings.json");
		String name = vault.getDisplayName();
		String title = ResourceBundle.getBundle("i18n.strings").getString("removeVault.title");
		fx(() -> ((Button) node(main, "#unlockButton")).fire());
		waitFor(() -> stage(name) != null);
		fx(() -> {
			((PasswordField) node(stage(name), "#passwordField")).setText("password");
			((Button) node(stage(name), "#unlockButton")).fire();
		});
		waitFor(() -> vault.getState() == VaultState.UNLOCKED);
		fx(() -> {
			stage(name).close();
			((Button) node(main, "#removeVaultButton")).fire();
		});
		// While the vault is unlocked, pressing remove opens no confirmation stage.
		assertNull(fx(() -> stage(title)));
		fx(() -> ((Button) node(main, "#lockButton")).fire());
		// Waits until the vault is locked and its name appears in settings.json, so the later
		// check for its absence means something.
		waitFor(() -> vault.getState() == VaultState.LOCKED && Files.readString(settings).contains(name));
		fx(() -> ((Button) node(main, "#removeVaultButton")).fire());
		waitFor(() -> stage(title) != null);
		fx(() -> ((Button) node(stage(title), "#removeButton")).fire());
		assertFalse(fx(() -> list.getItems().contains(vault)));
		// The settings file drops the vault's name after removal, while the masterkey file stays
		// on disk.
		waitFor(() -> !Files.readString(settings).contains(name));
		assertTrue(Files.exists(vault.getPath().resolve(Constants.MASTERKEY_FILENAME)));
	}

}
