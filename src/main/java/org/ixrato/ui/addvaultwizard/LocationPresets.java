package org.ixrato.ui.addvaultwizard;

import javax.inject.Inject;

public class LocationPresets {

	@Inject
	public LocationPresets() {
	}

}
