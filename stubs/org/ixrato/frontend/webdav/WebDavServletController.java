// Stand-in for the WebDAV front end: one vault's share on the server; mounting into the OS is a host step, so a mount only records itself.
package org.ixrato.frontend.webdav;

import org.ixrato.cryptofs.CryptoFileSystem;

import java.awt.Desktop;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

public class WebDavServletController {

	private final WebDavServer server;
	final CryptoFileSystem fs;
	final String contextPath;
	private Mount mount;

	WebDavServletController(WebDavServer server, CryptoFileSystem fs, String contextPath) {
		this.server = server;
		this.fs = fs;
		this.contextPath = contextPath.startsWith("/") ? contextPath : "/" + contextPath;
	}

	public void start() {
		server.register(contextPath, this);
	}

	public void stop() {
		server.register(contextPath, null);
	}

	public URI getServletRootUri() {
		InetSocketAddress address = server.getAddress();
		return URI.create("http://" + address.getHostString() + ":" + address.getPort() + contextPath + "/");
	}

	public Mount mount(String mountFlags) {
		mount = new Mount() {
			@Override
			public void unmount() {
				mount = null;
			}

			@Override
			public void reveal() {
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(getServletRootUri());
					} catch (IOException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		};
		return mount;
	}

	public interface Mount {

		void unmount();

		void reveal();

	}

}
