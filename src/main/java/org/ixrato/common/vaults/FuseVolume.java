package org.ixrato.common.vaults;

import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.frontend.fuse.mount.FuseMountFactory;

public class FuseVolume extends UnsupportedVolume {

	@Inject
	public FuseVolume(VaultSettings vaultSettings, Environment environment) {
	}

	@Override
	public boolean isSupported() {
		return FuseMountFactory.isFuseSupported();
	}

}
