package org.ixrato.ui.mainwindow;

import javax.inject.Inject;
import org.ixrato.ui.common.FXMLLoaderFactory;

public class VaultListCellFactory {

	private final FXMLLoaderFactory fxmlLoaderFactory;

	@Inject
	public VaultListCellFactory(FXMLLoaderFactory fxmlLoaderFactory) {
		this.fxmlLoaderFactory = fxmlLoaderFactory;
	}

}
