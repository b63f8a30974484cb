// Stand-in for the WebDAV front end: one vault's share on the server.
package org.ixrato.frontend.webdav;

import java.net.URI;

public class WebDavServletController {

	public void start() {
		throw new UnsupportedOperationException("TODO");
	}

	public void stop() {
		throw new UnsupportedOperationException("TODO");
	}

	public URI getServletRootUri() {
		throw new UnsupportedOperationException("TODO");
	}

	public Mount mount(String mountFlags) {
		throw new UnsupportedOperationException("TODO");
	}

	public interface Mount {

		void unmount();

		void reveal();

	}

}
