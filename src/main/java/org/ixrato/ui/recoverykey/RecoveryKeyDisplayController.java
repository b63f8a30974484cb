/*
 * Shows the recovery key held in the injected property and copies it to the system clipboard as
 * plain text.
 */
package org.ixrato.ui.recoverykey;

import javafx.beans.property.StringProperty;
import javafx.scene.control.TextArea;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import org.ixrato.ui.common.FxController;

public class RecoveryKeyDisplayController implements FxController {

	private final StringProperty recoveryKey;

	public TextArea recoveryKeyArea;

	public RecoveryKeyDisplayController(StringProperty recoveryKey) {
		this.recoveryKey = recoveryKey;
	}

	public void initialize() {
		// One-way binding, so the area always shows the property's current value.
		recoveryKeyArea.textProperty().bind(recoveryKey);
	}

	public void copyRecoveryKey() {
		ClipboardContent content = new ClipboardContent();
		content.putString(recoveryKey.get());
		Clipboard.getSystemClipboard().setContent(content);
	}

}
