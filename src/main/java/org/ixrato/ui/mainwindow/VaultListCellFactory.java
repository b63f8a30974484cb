/*
 * Creates cells for the vault list view. Each call loads the row layout from FXML once and keeps
 * its controller. It returns a cell that hands every new item to that controller and shows the
 * loaded root only for non-empty rows.
 */
package org.ixrato.ui.mainwindow;

import dagger.Lazy;
import java.io.IOException;
import java.io.UncheckedIOException;
import javafx.fxml.FXMLLoader;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FXMLLoaderFactory;

public class VaultListCellFactory implements Callback<ListView<Vault>, ListCell<Vault>> {

	/**
	 * Lazy defers getting the loader factory until the first cell is created.
	 */
	private final Lazy<FXMLLoaderFactory> fxmlLoaderFactory;

	@Inject
	public VaultListCellFactory(Lazy<FXMLLoaderFactory> fxmlLoaderFactory) {
		this.fxmlLoaderFactory = fxmlLoaderFactory;
	}

	@Override
	public ListCell<Vault> call(ListView<Vault> listView) {
		try {
			// Loading happens once per cell, not per update, so a reused cell keeps one graphic
			// and only rebinds its labels.
			FXMLLoader loader = fxmlLoaderFactory.get().load("/fxml/vault_list_cell.fxml");
			VaultListCellController controller = loader.getController();
			return new ListCell<>() {
				@Override
				protected void updateItem(Vault item, boolean empty) {
					super.updateItem(item, empty);
					if (!empty) {
						controller.setVault(item);
					}
					// Empty rows drop the graphic, so cells left over when the list shrinks show
					// nothing.
					setGraphic(empty ? null : loader.getRoot());
				}
			};
		} catch (IOException e) {
			// The Callback signature allows no checked exceptions, so a failed load is rethrown
			// unchecked.
			throw new UncheckedIOException(e);
		}
	}

}
