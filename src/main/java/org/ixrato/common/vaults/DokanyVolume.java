package org.ixrato.common.vaults;

import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.frontend.dokany.Dokany;

public class DokanyVolume extends UnsupportedVolume {

	@Inject
	public DokanyVolume(VaultSettings vaultSettings, ExecutorService executorService, WindowsDriveLetters windowsDriveLetters) {
	}

	@Override
	public boolean isSupported() {
		return Dokany.isInstalled();
	}

}
