// Stand-in for the encrypting file system library: byte counters of an open file system.
package org.ixrato.cryptofs;

public class CryptoFileSystemStats {

	public long pollBytesRead() {
		throw new UnsupportedOperationException("TODO");
	}

	public long pollBytesWritten() {
		throw new UnsupportedOperationException("TODO");
	}

	public void addBytesRead(long count) {
		throw new UnsupportedOperationException("TODO");
	}

	public void addBytesWritten(long count) {
		throw new UnsupportedOperationException("TODO");
	}

}
