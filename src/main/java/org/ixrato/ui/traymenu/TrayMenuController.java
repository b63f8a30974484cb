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
import javafx.application.Platform;
import javafx.beans.Observable;
import javafx.collections.ListChangeListener;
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
	private final PopupMenu menu = new PopupMenu();

	@Inject
	TrayMenuController(ResourceBundle localization, AppLifecycleListener appLifecycleListener, FxApplicationStarter fxApplicationStarter, ObservableList<Vault> vaultList) {
		this.localization = localization;
		this.appLifecycleListener = appLifecycleListener;
		this.fxApplicationStarter = fxApplicationStarter;
		this.vaultList = vaultList;
	}

	public PopupMenu initTrayMenu() {
		vaultList.addListener(this::vaultListChanged);
		vaultList.forEach(vault -> vault.stateProperty().addListener(this::vaultStateChanged));
		rebuildMenu();
		return menu;
	}

	private void vaultListChanged(ListChangeListener.Change<? extends Vault> change) {
		while (change.next()) {
			change.getAddedSubList().forEach(vault -> vault.stateProperty().addListener(this::vaultStateChanged));
		}
		EventQueue.invokeLater(this::rebuildMenu);
	}

	private void vaultStateChanged(@SuppressWarnings("unused") Observable observable) {
		EventQueue.invokeLater(this::rebuildMenu);
	}

	private void rebuildMenu() {
		menu.removeAll();
		for (Vault vault : List.copyOf(vaultList)) {
			Menu vaultMenu = new Menu(vault.getDisplayName());
			vaultMenu.add(menuItem("traymenu.vault.unlock", vault.isLocked(), e -> onFxApplication(app -> app.startUnlockWorkflow(vault, Optional.empty()))));
			vaultMenu.add(menuItem("traymenu.vault.lock", vault.isUnlocked(), e -> onFxApplication(app -> app.getVaultService().lock(vault, false))));
			vaultMenu.add(menuItem("traymenu.vault.reveal", vault.isUnlocked(), e -> onFxApplication(app -> app.getVaultService().reveal(vault))));
			menu.add(vaultMenu);
		}
		if (menu.getItemCount() > 0) {
			menu.addSeparator();
		}
		menu.add(menuItem("traymenu.showMainWindow", true, this::showMainWindow));
		menu.add(menuItem("traymenu.showPreferencesWindow", true, e -> onFxApplication(app -> app.showPreferencesWindow(SelectedPreferencesTab.ANY))));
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
		fxApplicationStarter.get(true).thenAccept(app -> Platform.runLater(() -> action.accept(app)));
	}

}
