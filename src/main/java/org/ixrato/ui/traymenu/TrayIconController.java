package org.ixrato.ui.traymenu;

import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.jni.MacFunctions;

public class TrayIconController {

	private final TrayImageFactory trayImageFactory;
	private final TrayMenuController trayMenuController;
	private final Optional<MacFunctions> optionalMacFunctions;

	@Inject
	public TrayIconController(TrayImageFactory trayImageFactory, TrayMenuController trayMenuController, Optional<MacFunctions> optionalMacFunctions) {
		this.trayImageFactory = trayImageFactory;
		this.trayMenuController = trayMenuController;
		this.optionalMacFunctions = optionalMacFunctions;
	}

}
