/*
 * Mounts a vault's file system through a WebDAV servlet on a server that is obtained from the
 * provider only when mounting. The servlet field is non-null only between mount and unmount. Both
 * unmount and getMountUri use it as the "mounted" flag.
 */
package org.ixrato.common.vaults;

import java.util.Optional;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.settings.Settings;
import org.ixrato.common.settings.VaultSettings;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.frontend.webdav.WebDavServer;
import org.ixrato.frontend.webdav.WebDavServletController;

public class WebDavVolume implements Volume {

	private final Provider<WebDavServer> webDavServer;
	private final VaultSettings vaultSettings;

	private WebDavServletController servlet;
	private WebDavServletController.Mount mount;

	@Inject
	public WebDavVolume(Provider<WebDavServer> webDavServer, VaultSettings vaultSettings, Settings settings) {
		this.webDavServer = webDavServer;
		this.vaultSettings = vaultSettings;
	}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public void mount(CryptoFileSystem fs, String mountFlags) {
		// The context path is the vault id plus a sanitized display name. Every character other
		// than a letter, digit, underscore, dot or hyphen becomes an underscore, and a name made
		// only of dots becomes a single underscore, so "My Vault" gives "My_Vault" and ".." gives
		// "_".
		String contextPath = vaultSettings.getId() + "/" + vaultSettings.displayName().get().replaceAll("[^\\w.-]|^\\.+$", "_");
		servlet = webDavServer.get().createWebDavServlet(fs, contextPath);
		servlet.start();
		mount = servlet.mount(mountFlags);
	}

	@Override
	public void reveal() {
		mount.reveal();
	}

	@Override
	public void unmount() {
		// After the first unmount the servlet is null, so further calls do nothing.
		if (servlet != null) {
			mount.unmount();
			servlet.stop();
			servlet = null;
		}
	}

	@Override
	public Optional<String> getMountUri() {
		return Optional.ofNullable(servlet).map(s -> s.getServletRootUri().toString());
	}

}
