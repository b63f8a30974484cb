package org.ixrato.common.vaults;

import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.common.settings.VaultSettings;

public class DokanyVolume {

	private final VaultSettings vaultSettings;
	private final ExecutorService executorService;
	private final WindowsDriveLetters windowsDriveLetters;

	@Inject
	public DokanyVolume(VaultSettings vaultSettings, ExecutorService executorService, WindowsDriveLetters windowsDriveLetters) {
		this.vaultSettings = vaultSettings;
		this.executorService = executorService;
		this.windowsDriveLetters = windowsDriveLetters;
	}

}
