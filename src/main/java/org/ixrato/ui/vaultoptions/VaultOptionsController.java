/*
 * Controller for the options window's root view; it holds no state and has no handlers.
 */
package org.ixrato.ui.vaultoptions;

import javax.inject.Inject;
import org.ixrato.ui.common.FxController;

public class VaultOptionsController implements FxController {

	@Inject
	public VaultOptionsController() {
	}

}
