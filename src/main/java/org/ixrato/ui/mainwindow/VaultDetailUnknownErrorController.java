/*
 * Shows the stack trace of the selected vault's last recorded exception in a text area, updating
 * whenever the selection or its exception changes.
 */
package org.ixrato.ui.mainwindow;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ObjectProperty;
import javafx.scene.control.TextArea;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.ui.common.ErrorModule;
import org.ixrato.ui.common.FxController;

public class VaultDetailUnknownErrorController implements FxController {

	private final ObjectProperty<Vault> selectedVault;

	public TextArea stackTraceTextArea;

	@Inject
	public VaultDetailUnknownErrorController(ObjectProperty<Vault> selectedVault) {
		this.selectedVault = selectedVault;
	}

	public void initialize() {
		// Bindings.select follows selectedVault then lastKnownException, re-evaluates when either
		// step changes, and yields null when no vault is selected.
		ObjectBinding<Exception> exception = Bindings.select(selectedVault, "lastKnownException");
		// An empty string replaces a missing exception, so the area is cleared instead of showing
		// a stale trace.
		stackTraceTextArea.textProperty().bind(Bindings.createStringBinding(() -> exception.get() == null ? "" : ErrorModule.provideStackTrace(exception.get()), exception));
	}

}
