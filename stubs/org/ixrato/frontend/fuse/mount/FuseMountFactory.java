// Stand-in for the FUSE front end: no kernel file system here; a mount keeps root, mount point and flags, and shows nothing there.
package org.ixrato.frontend.fuse.mount;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

public class FuseMountFactory {

	public static boolean isFuseSupported() {
		String os = System.getProperty("os.name");
		return os.startsWith("Linux") || os.startsWith("Mac");
	}

	public static Mount mount(Path root, Path mountPoint, String flags) {
		return new Mount(root, mountPoint, flags);
	}

	public record Mount(Path root, Path mountPoint, String flags) {

		public void reveal() {
			try {
				Desktop.getDesktop().open(mountPoint.toFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}

		public void unmount() {
		}

	}

}
