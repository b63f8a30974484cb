// Stand-in for the Dokany front end: the Windows driver is not installed on this machine.
package org.ixrato.frontend.dokany;

public class Dokany {

	public static boolean isInstalled() {
		return false;
	}

}
