// Stand-in for the encrypting file system library: a plain file system whose root is the vault's data folder, contents in clear.
package org.ixrato.cryptofs;

import java.io.Closeable;
import java.nio.file.Path;

public class CryptoFileSystem implements Closeable {

	public Path getRootPath() {
		throw new UnsupportedOperationException("TODO");
	}

	public CryptoFileSystemStats getStats() {
		throw new UnsupportedOperationException("TODO");
	}

	public boolean isReadOnly() {
		throw new UnsupportedOperationException("TODO");
	}

	public boolean isOpen() {
		throw new UnsupportedOperationException("TODO");
	}

	@Override
	public void close() {
		throw new UnsupportedOperationException("TODO");
	}

}
