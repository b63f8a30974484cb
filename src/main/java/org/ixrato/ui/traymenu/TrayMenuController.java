/*
 * Builds the AWT tray popup menu from the vault list and rebuilds it whenever the list changes.
 * Each vault gets a submenu with unlock, lock and reveal, enabled according to its state, followed
 * by fixed entries for the main window, preferences and quit. Actions that need the JavaFX side
 * run only once the FX application is available, while changes to the menu are made on the AWT
 * event thread.
 */
package org.ixrato.ui.traymenu;

import java.awt.EventQueue;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.function.Consumer;
import javafx.beans.Observable;
import javafx.beans.binding.Bindings;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.launcher.AppLifecycleListener;
import org.ixrato.ui.launcher.FxApplicationStarter;
import org.ixrato.ui.preferences.SelectedPreferencesTab;

class TrayMenuController {

	private final ResourceBundle localization;
	private final AppLifecycleListener appLifecycleListener;
	private final FxApplicationStarter fxApplicationStarter;
	private final ObservableList<Vault> vaultList;
	/**
	 * The extractor makes the list report a change when any member's display name or state
	 * changes, not only when vaults are added or removed.
	 */
	private final ObservableList<Vault> observedVaults = FXCollections.observableArrayList(vault -> new Observable[] {vault.displayNameProperty(), vault.stateProperty()});
	private final PopupMenu menu = new PopupMenu();

	@Inject
	TrayMenuController(ResourceBundle localization, AppLifecycleListener appLifecycleListener, FxApplicationStarter fxApplicationStarter, ObservableList<Vault> vaultList) {
		this.localization = localization;
		this.appLifecycleListener = appLifecycleListener;
		this.fxApplicationStarter = fxApplicationStarter;
		this.vaultList = vaultList;
	}

	public PopupMenu initTrayMenu() {
		Bindings.bindContent(observedVaults, vaultList);
		// The rebuild is queued on the AWT event queue, which is where AWT menus are updated from,
		// whichever thread made the change.
		observedVaults.addListener((Observable observable) -> EventQueue.invokeLater(this::rebuildMenu));
		rebuildMenu();
		return menu;
	}

	private void rebuildMenu() {
		menu.removeAll();
		// Iterates over a copy so that the list can change during the rebuild without breaking the
		// loop.
		for (Vault vault : List.copyOf(observedVaults)) {
			Menu vaultMenu = new Menu(vault.getDisplayName());
			vaultMenu.add(menuItem("traymenu.vault.unlock", vault.isLocked(), e -> onFxApplication(app -> app.startUnlockWorkflow(vault, Optional.empty()))));
			vaultMenu.add(menuItem("main.vaultDetail.lock", vault.isUnlocked(), e -> onFxApplication(app -> app.getVaultService().lock(vault, false))));
			vaultMenu.add(menuItem("traymenu.vault.reveal", vault.isUnlocked(), e -> onFxApplication(app -> app.getVaultService().reveal(vault))));
			menu.add(vaultMenu);
		}
		// Only vault submenus exist at this point, so the separator appears only when there is at
		// least one vault.
		if (menu.getItemCount() > 0) {
			menu.addSeparator();
		}
		menu.add(menuItem("traymenu.showMainWindow", true, this::showMainWindow));
		menu.add(menuItem("preferences.title", true, e -> onFxApplication(app -> app.showPreferencesWindow(SelectedPreferencesTab.ANY))));
		menu.addSeparator();
		menu.add(menuItem("traymenu.quitApplication", true, e -> appLifecycleListener.quit()));
	}

	private MenuItem menuItem(String labelKey, boolean enabled, ActionListener action) {
		MenuItem item = new MenuItem(localization.getString(labelKey));
		item.setEnabled(enabled);
		item.addActionListener(action);
		return item;
	}

	void showMainWindow(@SuppressWarnings("unused") ActionEvent event) {
		onFxApplication(FxApplication::showMainWindow);
	}

	private void onFxApplication(Consumer<FxApplication> action) {
		// get(true) yields a completion stage, and the action runs once that stage completes with
		// the application.
		fxApplicationStarter.get(true).thenAccept(action);
	}

}
