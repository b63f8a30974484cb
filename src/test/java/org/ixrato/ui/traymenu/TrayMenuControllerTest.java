/*
 * Builds the tray menu from an observable vault list and reads back the labels of its enabled
 * items, writing each submenu as its label followed by its enabled children. Test vaults carry
 * only settings with a display name and a state property. Before reading, the test drains the AWT
 * event queue with an empty invokeAndWait, so menu updates queued there are applied.
 */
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
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TrayMenuControllerTest {

	@Test
	void menuOffersWhatEachVaultStateAllows() throws Exception {
		Vault vault2 = vault("vault2", VaultState.UNLOCKED);
		ObservableList<Vault> vaults = FXCollections.observableArrayList(vault("vault1", VaultState.LOCKED));
		// The second vault is added only after the menu is built, so the menu must follow later
		// list changes.
		Menu menu = new TrayMenuController(ResourceBundle.getBundle("i18n.strings"), null, null, vaults).initTrayMenu();
		vaults.add(vault2);
		EventQueue.invokeAndWait(() -> {});
		// A locked vault offers Unlock; an unlocked one offers Lock and Reveal; "-" marks
		// separators between sections.
		assertEquals(List.of("vault1[Unlock]", "vault2[Lock, Reveal]", "-", "Show", "Preferences", "-", "Quit"), enabledItems(menu));

		vault2.stateProperty().set(VaultState.PROCESSING);
		EventQueue.invokeAndWait(() -> {});
		// While PROCESSING, the vault's submenu stays enabled but none of its items are.
		assertEquals("vault2[]", enabledItems(menu).get(1));
	}

	private static Vault vault(String name, VaultState state) {
		VaultSettings vaultSettings = VaultSettings.withRandomId();
		vaultSettings.displayName().set(name);
		return new Vault(vaultSettings, null, null, new AtomicReference<>(), new SimpleObjectProperty<>(state), new SimpleObjectProperty<>(), null);
	}

	private static List<String> enabledItems(Menu menu) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i).isEnabled()) {
				// Recurses into submenus and relies on List.toString, giving entries such as
				// "vault2[Lock, Reveal]".
				items.add(menu.getItem(i) instanceof Menu submenu ? submenu.getLabel() + enabledItems(submenu) : menu.getItem(i).getLabel());
			}
		}
		return items;
	}

}
