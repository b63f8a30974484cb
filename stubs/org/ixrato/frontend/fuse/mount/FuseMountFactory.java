// Stand-in for the FUSE front end: no FUSE device on this machine.
package org.ixrato.frontend.fuse.mount;

public class FuseMountFactory {

	public static boolean isFuseSupported() {
		return false;
	}

}
