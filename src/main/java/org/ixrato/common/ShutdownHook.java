package org.ixrato.common;

import javax.inject.Inject;

public class ShutdownHook {

	@Inject
	public ShutdownHook() {
	}

}
