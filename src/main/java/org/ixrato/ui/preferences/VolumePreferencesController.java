/*
 * Lets the user choose a volume implementation and a WebDAV port. The choice box lists only the
 * implementations available on this machine and is two-way bound to the preferred setting. The
 * port field is edited freely, and its value reaches the settings only through doChangeWebDavPort,
 * whose button stays disabled unless the text is a new port within range.
 */
package org.ixrato.ui.preferences;

import javafx.beans.binding.Bindings;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.util.StringConverter;
import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VolumeImpl;
import org.ixrato.frontend.dokany.Dokany;
import org.ixrato.frontend.fuse.mount.FuseMountFactory;
import org.ixrato.ui.common.FxController;

public class VolumePreferencesController implements FxController {

	private final Settings settings;
	public ChoiceBox<VolumeImpl> volumeTypeChoiceBox;
	public TextField webDavPortField;
	public Button changeWebDavPortButton;

	@Inject
	public VolumePreferencesController(Settings settings) {
		this.settings = settings;
	}

	public void initialize() {
		volumeTypeChoiceBox.getItems().add(VolumeImpl.WEBDAV);
		if (FuseMountFactory.isFuseSupported()) {
			volumeTypeChoiceBox.getItems().add(VolumeImpl.FUSE);
		}
		if (Dokany.isInstalled()) {
			volumeTypeChoiceBox.getItems().add(VolumeImpl.DOKANY);
		}
		// Only toString is used, to show the entries; a null value shows as empty text.
		volumeTypeChoiceBox.setConverter(new StringConverter<>() {
			@Override
			public String toString(VolumeImpl volumeImpl) {
				return volumeImpl == null ? "" : volumeImpl.getDisplayName();
			}

			@Override
			public VolumeImpl fromString(String string) {
				throw new UnsupportedOperationException();
			}
		});
		volumeTypeChoiceBox.valueProperty().bindBidirectional(settings.preferredVolumeImpl());
		webDavPortField.setText(String.valueOf(settings.port().get()));
		// Recomputed whenever the text or the stored port changes, so after a successful change
		// the button disables itself again.
		changeWebDavPortButton.disableProperty().bind(Bindings.createBooleanBinding(this::isInvalidOrCurrentPort, webDavPortField.textProperty(), settings.port()));
	}

	/**
	 * Example: "abc" fails to parse and yields true; the current port yields true; a different
	 * port within MIN_PORT..MAX_PORT yields false.
	 */
	private boolean isInvalidOrCurrentPort() {
		try {
			int port = Integer.parseInt(webDavPortField.getText());
			return port < Settings.MIN_PORT || port > Settings.MAX_PORT || port == settings.port().get();
		} catch (NumberFormatException e) {
			return true;
		}
	}

	/**
	 * Parses without a guard and relies on the button being disabled for text that cannot be
	 * parsed.
	 */
	public void doChangeWebDavPort() {
		settings.port().set(Integer.parseInt(webDavPortField.getText()));
	}

}
