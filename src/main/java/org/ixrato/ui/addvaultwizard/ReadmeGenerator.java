package org.ixrato.ui.addvaultwizard;

import java.util.ResourceBundle;
import javax.inject.Inject;

public class ReadmeGenerator {

	private final ResourceBundle localization;

	@Inject
	public ReadmeGenerator(ResourceBundle localization) {
		this.localization = localization;
	}

}
