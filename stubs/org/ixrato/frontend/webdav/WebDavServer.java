// Stand-in for the WebDAV front end: a small WebDAV server on the JDK's HTTP server, bound to loopback.
package org.ixrato.frontend.webdav;

import org.ixrato.cryptofs.CryptoFileSystem;

import java.net.InetSocketAddress;

public class WebDavServer {

	public static WebDavServer create() {
		throw new UnsupportedOperationException("TODO");
	}

	public void bind(InetSocketAddress socketAddress) {
		throw new UnsupportedOperationException("TODO");
	}

	public void start() {
		throw new UnsupportedOperationException("TODO");
	}

	public void stop() {
		throw new UnsupportedOperationException("TODO");
	}

	public boolean isRunning() {
		throw new UnsupportedOperationException("TODO");
	}

	public WebDavServletController createWebDavServlet(CryptoFileSystem fileSystem, String contextPath) {
		throw new UnsupportedOperationException("TODO");
	}

}
