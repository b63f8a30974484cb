package org.ixrato.ui.recoverykey;

import javax.inject.Inject;

class WordEncoder {

	@Inject
	WordEncoder() {
	}

}
