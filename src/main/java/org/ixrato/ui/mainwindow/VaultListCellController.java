package org.ixrato.ui.mainwindow;

import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class VaultListCellController implements FxController {

	@Inject
	public VaultListCellController() {
	}

}
