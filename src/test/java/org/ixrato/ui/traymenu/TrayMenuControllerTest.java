package org.ixrato.ui.traymenu;

import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.junit.jupiter.api.Test;

import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TrayMenuControllerTest {

	@Test
	void menuOffersWhatEachVaultStateAllows() throws Exception {
		Vault vault1 = vault("vault1", VaultState.LOCKED);
		Vault vault2 = vault("vault2", VaultState.UNLOCKED);
		ObservableList<Vault> vaults = FXCollections.observableArrayList(vault1);
		PopupMenu menu = new TrayMenuController(ResourceBundle.getBundle("i18n.strings"), null, null, vaults).initTrayMenu();
		vaults.add(vault2);
		EventQueue.invokeAndWait(() -> {});
		assertEquals(List.of("vault1[Unlock]", "vault2[Lock, Reveal]", "-", "Show", "Preferences", "-", "Quit"), describe(menu));

		vault2.stateProperty().set(VaultState.PROCESSING);
		EventQueue.invokeAndWait(() -> {});
		assertEquals("vault2[]", describe(menu).get(1));
	}

	private static Vault vault(String name, VaultState state) {
		VaultSettings vaultSettings = VaultSettings.withRandomId();
		vaultSettings.displayName().set(name);
		return new Vault(vaultSettings, null, null, new AtomicReference<>(), new SimpleObjectProperty<>(state), new SimpleObjectProperty<>(), null);
	}

	private static List<String> describe(Menu menu) {
		List<String> enabledEntries = new ArrayList<>();
		for (int i = 0; i < menu.getItemCount(); i++) {
			MenuItem item = menu.getItem(i);
			if (item.isEnabled()) {
				enabledEntries.add(item instanceof Menu submenu ? item.getLabel() + describe(submenu) : item.getLabel());
			}
		}
		return enabledEntries;
	}

}
