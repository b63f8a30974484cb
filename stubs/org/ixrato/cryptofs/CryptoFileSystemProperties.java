// Stand-in for the encrypting file system library: the options a vault is opened with.
package org.ixrato.cryptofs;

public class CryptoFileSystemProperties {

	public static Builder cryptoFileSystemProperties() {
		throw new UnsupportedOperationException("TODO");
	}

	public static class Builder {

		public Builder withPassphrase(CharSequence passphrase) {
			throw new UnsupportedOperationException("TODO");
		}

		public Builder withMasterkeyFilename(String masterkeyFilename) {
			throw new UnsupportedOperationException("TODO");
		}

		public Builder withReadonly(boolean readonly) {
			throw new UnsupportedOperationException("TODO");
		}

		public CryptoFileSystemProperties build() {
			throw new UnsupportedOperationException("TODO");
		}

	}

}
