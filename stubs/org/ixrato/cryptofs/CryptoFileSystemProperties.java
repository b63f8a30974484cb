// Stand-in for the encrypting file system library: the options a vault is opened with.
package org.ixrato.cryptofs;

public class CryptoFileSystemProperties {

	CharSequence passphrase;
	String masterkeyFilename;
	boolean readonly;

	public static Builder cryptoFileSystemProperties() {
		return new Builder();
	}

	public static class Builder {

		private final CryptoFileSystemProperties properties = new CryptoFileSystemProperties();

		public Builder withPassphrase(CharSequence passphrase) {
			properties.passphrase = passphrase;
			return this;
		}

		public Builder withMasterkeyFilename(String masterkeyFilename) {
			properties.masterkeyFilename = masterkeyFilename;
			return this;
		}

		public Builder withReadonly(boolean readonly) {
			properties.readonly = readonly;
			return this;
		}

		public CryptoFileSystemProperties build() {
			return properties;
		}

	}

}
