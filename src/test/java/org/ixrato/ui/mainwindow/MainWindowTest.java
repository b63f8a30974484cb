package org.ixrato.ui.mainwindow;

import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.Toolkit;
import javafx.event.Event;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.scene.control.TextArea;
import javafx.scene.input.ClipboardContent;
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
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MainWindowTest {

	private static final ResourceBundle STRINGS = ResourceBundle.getBundle("i18n.strings");
	private static Stage main;
	private static ListView<Vault> list;

	@BeforeAll
	static void start() throws Exception {
		TestApp.start();
		main = stage("Ixrato");
		list = node(main, "#vaultList");
	}

	private static void drop(Path path) throws Exception {
		fx(() -> {
			Dragboard dragboard = DragboardHelper.createDragboard(Toolkit.getToolkit().createLocalClipboard());
			ClipboardContent content = new ClipboardContent();
			content.putFiles(List.of(path.toFile()));
			dragboard.setContent(content);
			Event.fireEvent(main.getScene().getRoot(), new DragEvent(DragEvent.DRAG_DROPPED, dragboard, 0, 0, 0, 0, TransferMode.COPY, null, null, null));
		});
	}

	private static Vault dropNewVault(boolean masterkeyFile) throws Exception {
		Path path = Files.createTempDirectory("h4vault");
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		drop(masterkeyFile ? path.resolve(Constants.MASTERKEY_FILENAME) : path);
		return fx(() -> list.getItems().stream().filter(v -> v.getPath().equals(path)).findFirst().orElseThrow());
	}

	@Test
	void listShowsVaultAndSelectionShowsLockedDetail() throws Exception {
		Vault vault = dropNewVault(true);
		fx(() -> list.getSelectionModel().clearSelection());
		assertFalse(fx(() -> node(main, "#lockedView").isVisible()));
		fx(() -> list.getSelectionModel().select(vault));
		assertTrue(fx(() -> node(main, "#lockedView").isVisible()));
		assertEquals(vault.getPath().getFileName().toString(), fx(() -> ((Label) node(main, "#vaultNameLabel")).getText()));
		waitFor(() -> list.lookupAll(".list-cell").stream().map(n -> (ListCell<?>) n).anyMatch(c -> c.getItem() == vault && "LOCKED".equals(((Label) c.getGraphic().lookup("#stateLabel")).getText())));
		fx(() -> list.getItems().remove(vault));
	}

	@Test
	void detailShowsViewOfVaultState() throws Exception {
		Vault vault = dropNewVault(false);
		Map<VaultState, String> views = Map.of(VaultState.LOCKED, "#lockedView", VaultState.UNLOCKED, "#unlockedView", VaultState.MISSING, "#missingView", VaultState.NEEDS_MIGRATION, "#needsMigrationView", VaultState.ERROR, "#unknownErrorView", VaultState.PROCESSING, "#processingView");
		for (Map.Entry<VaultState, String> entry : views.entrySet()) {
			fx(() -> {
				vault.setLastKnownException(new IllegalStateException("h4-failure"));
				vault.setState(entry.getKey());
			});
			for (String view : views.values()) {
				assertEquals(view.equals(entry.getValue()), fx(() -> node(main, view).isVisible()), entry.getKey() + " " + view);
			}
		}
		assertTrue(fx(() -> ((TextArea) node(main, "#stackTraceTextArea")).getText().contains("h4-failure")));
		fx(() -> {
			vault.setState(VaultState.LOCKED);
			list.getItems().remove(vault);
		});
	}

	@Test
	void removeAfterConfirmDropsVaultFromListAndSettingsButKeepsFiles() throws Exception {
		Vault vault = dropNewVault(false);
		Path settings = TestApp.start().resolve("settings.json");
		String name = vault.getPath().getFileName().toString();
		waitFor(() -> Files.readString(settings).contains(name));
		fx(() -> ((Button) node(main, "#removeVaultButton")).fire());
		waitFor(() -> stage(STRINGS.getString("removeVault.title")) != null);
		fx(() -> ((Button) node(stage(STRINGS.getString("removeVault.title")), "#removeButton")).fire());
		assertFalse(fx(() -> list.getItems().contains(vault)));
		waitFor(() -> !Files.readString(settings).contains(name));
		assertTrue(Files.exists(vault.getPath().resolve(Constants.MASTERKEY_FILENAME)));
	}

	@Test
	void droppingOtherFileShowsWrongFileAlert() throws Exception {
		String title = STRINGS.getString("wrongFileAlert.title");
		drop(Files.createTempFile("h4", ".txt"));
		waitFor(() -> stage(title) != null);
		fx(() -> ((Button) node(stage(title), "#closeButton")).fire());
		waitFor(() -> stage(title) == null);
	}

}
