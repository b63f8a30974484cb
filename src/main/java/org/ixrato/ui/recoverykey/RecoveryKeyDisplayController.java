package org.ixrato.ui.recoverykey;

import javafx.beans.property.StringProperty;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.stage.Stage;
import org.ixrato.ui.common.FxController;

import java.util.ResourceBundle;

public class RecoveryKeyDisplayController implements FxController {

	private final Stage window;
	private final String vaultName;
	private final StringProperty recoveryKey;
	private final ResourceBundle localization;

	@FXML
	public Label messageLabel;
	@FXML
	public TextArea recoveryKeyArea;
	@FXML
	public Button copyButton;

	public RecoveryKeyDisplayController(Stage window, String vaultName, StringProperty recoveryKey, ResourceBundle localization) {
		this.window = window;
		this.vaultName = vaultName;
		this.recoveryKey = recoveryKey;
		this.localization = localization;
	}

	@FXML
	public void initialize() {
		messageLabel.setText(String.format(localization.getString("recoveryKey.display.message"), vaultName));
		recoveryKeyArea.textProperty().bind(recoveryKey);
	}

	@FXML
	public void copyRecoveryKey() {
		ClipboardContent content = new ClipboardContent();
		content.putString(recoveryKey.get());
		Clipboard.getSystemClipboard().setContent(content);
		copyButton.setText(localization.getString("recoveryKey.display.copied"));
	}

}
