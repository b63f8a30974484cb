// Stand-in for the Dokany front end: no Windows driver here; a mount runs on the executor, keeps root, mount point and flags, and shows nothing there.
package org.ixrato.frontend.dokany;

import java.awt.Desktop;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class Dokany {

	public static boolean isInstalled() {
		return System.getProperty("os.name").startsWith("Windows");
	}

	public static Mount mount(Path root, Path mountPoint, String flags, Executor executor) {
		return CompletableFuture.supplyAsync(() -> new Mount(root, mountPoint, flags), executor).join();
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
