package org.ixrato.common.vaults;

import javax.inject.Inject;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.frontend.webdav.WebDavServer;

public class WebDavVolume {

	private final WebDavServer webDavServer;
	private final VaultSettings vaultSettings;
	private final Settings settings;

	@Inject
	public WebDavVolume(WebDavServer webDavServer, VaultSettings vaultSettings, Settings settings) {
		this.webDavServer = webDavServer;
		this.vaultSettings = vaultSettings;
		this.settings = settings;
	}

}
