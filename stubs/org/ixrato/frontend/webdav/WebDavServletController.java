// Stand-in for the WebDAV front end: one vault's share on the server; mounting into the OS is a host step, so a mount only opens the share's URL on reveal.
package org.ixrato.frontend.webdav;

import org.ixrato.cryptofs.CryptoFileSystem;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;

public class WebDavServletController {

	private final WebDavServer server;
	final CryptoFileSystem fs;
	final String contextPath;

	WebDavServletController(WebDavServer server, CryptoFileSystem fs, String contextPath) {
		this.server = server;
		this.fs = fs;
		this.contextPath = "/" + contextPath;
	}

	public void start() {
		server.servlets.put(contextPath, this);
	}

	public void stop() {
		server.servlets.remove(contextPath);
	}

	public URI getServletRootUri() {
		InetSocketAddress address = server.getAddress();
		return URI.create("http://" + address.getHostString() + ":" + address.getPort() + contextPath + "/");
	}

	public Mount mount(String mountFlags) {
		return new Mount() {
			@Override
			public void unmount() {
			}

			@Override
			public void reveal() {
				try {
					Desktop.getDesktop().browse(getServletRootUri());
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
		};
	}

	public interface Mount {

		void unmount();

		void reveal();

	}

}
