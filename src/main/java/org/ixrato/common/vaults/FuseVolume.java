package org.ixrato.common.vaults;

import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.settings.VaultSettings;

public class FuseVolume {

	private final VaultSettings vaultSettings;
	private final Environment environment;

	@Inject
	public FuseVolume(VaultSettings vaultSettings, Environment environment) {
		this.vaultSettings = vaultSettings;
		this.environment = environment;
	}

}
