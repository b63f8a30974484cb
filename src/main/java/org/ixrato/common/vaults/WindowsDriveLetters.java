package org.ixrato.common.vaults;

import javax.inject.Inject;

public class WindowsDriveLetters {

	@Inject
	public WindowsDriveLetters() {
	}

}
