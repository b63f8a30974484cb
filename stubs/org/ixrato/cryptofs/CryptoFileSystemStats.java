// Stand-in for the encrypting file system library: byte counters of an open file system.
package org.ixrato.cryptofs;

import java.util.concurrent.atomic.AtomicLong;

public class CryptoFileSystemStats {

	private final AtomicLong bytesRead = new AtomicLong();
	private final AtomicLong bytesWritten = new AtomicLong();

	public long pollBytesRead() {
		return bytesRead.getAndSet(0);
	}

	public long pollBytesWritten() {
		return bytesWritten.getAndSet(0);
	}

	public void addBytesRead(long count) {
		bytesRead.addAndGet(count);
	}

	public void addBytesWritten(long count) {
		bytesWritten.addAndGet(count);
	}

}
