package org.ixrato.ui.mainwindow;

import dagger.Lazy;
import java.io.IOException;
import java.io.UncheckedIOException;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.FXMLLoaderFactory;

public class VaultListCellFactory implements Callback<ListView<Vault>, ListCell<Vault>> {

	private final Lazy<FXMLLoaderFactory> fxmlLoaderFactory;

	@Inject
	public VaultListCellFactory(Lazy<FXMLLoaderFactory> fxmlLoaderFactory) {
		this.fxmlLoaderFactory = fxmlLoaderFactory;
	}

	@Override
	public ListCell<Vault> call(ListView<Vault> listView) {
		try {
			FXMLLoader loader = fxmlLoaderFactory.get().load("/fxml/vault_list_cell.fxml");
			return new VaultListCell(loader.getRoot(), loader.getController());
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to load list cell", e);
		}
	}

	private static class VaultListCell extends ListCell<Vault> {

		private final Node node;
		private final VaultListCellController controller;

		VaultListCell(Node node, VaultListCellController controller) {
			this.node = node;
			this.controller = controller;
		}

		@Override
		protected void updateItem(Vault item, boolean empty) {
			super.updateItem(item, empty);
			if (empty || item == null) {
				setGraphic(null);
			} else {
				controller.setVault(item);
				setGraphic(node);
			}
		}

	}

}
