/*
 * Loads the tray image from the /img/tray_icon.png class-path resource through the AWT toolkit.
 */
package org.ixrato.ui.traymenu;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.jni.MacFunctions;

class TrayImageFactory {

	@Inject
	TrayImageFactory(Optional<MacFunctions> optionalMacFunctions) {
	}

	public Image loadImage() {
		return Toolkit.getDefaultToolkit().getImage(getClass().getResource("/img/tray_icon.png"));
	}

}
