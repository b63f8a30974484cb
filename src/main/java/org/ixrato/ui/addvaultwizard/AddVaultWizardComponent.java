/*
 * Exposes the wizard's window, its lazily built first scene, and a builder that creates the
 * component.
 */
package org.ixrato.ui.addvaultwizard;

import dagger.Lazy;
import javafx.scene.Scene;
import javafx.stage.Stage;

public interface AddVaultWizardComponent {

	Stage window();

	Lazy<Scene> scene();

	interface Builder {

		AddVaultWizardComponent build();
	}

}
