package org.ixrato.ui.recoverykey;

import javax.inject.Inject;

public class RecoveryKeyFactory {

	private final WordEncoder wordEncoder;

	@Inject
	public RecoveryKeyFactory(WordEncoder wordEncoder) {
		this.wordEncoder = wordEncoder;
	}

}
