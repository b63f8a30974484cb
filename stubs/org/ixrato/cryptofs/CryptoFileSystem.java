// Stand-in for the encrypting file system library: a plain file system whose root is the vault's data folder, contents in clear.
package org.ixrato.cryptofs;

import java.io.Closeable;
import java.nio.file.Path;

public class CryptoFileSystem implements Closeable {

	private final Path root;
	private final boolean readOnly;
	private final CryptoFileSystemStats stats = new CryptoFileSystemStats();

	CryptoFileSystem(Path root, boolean readOnly) {
		this.root = root;
		this.readOnly = readOnly;
	}

	public Path getRootPath() {
		return root;
	}

	public CryptoFileSystemStats getStats() {
		return stats;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	@Override
	public void close() {
	}

}
