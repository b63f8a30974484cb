// Stand-in for the encrypting file system library: the options a vault is opened with.
package org.ixrato.cryptofs;

public class CryptoFileSystemProperties {

	CharSequence passphrase;
	String masterkeyFilename;
	boolean readonly;

	public static CryptoFileSystemProperties cryptoFileSystemProperties() {
		return new CryptoFileSystemProperties();
	}

	public CryptoFileSystemProperties withPassphrase(CharSequence passphrase) {
		this.passphrase = passphrase;
		return this;
	}

	public CryptoFileSystemProperties withMasterkeyFilename(String masterkeyFilename) {
		this.masterkeyFilename = masterkeyFilename;
		return this;
	}

	public CryptoFileSystemProperties withReadonly(boolean readonly) {
		this.readonly = readonly;
		return this;
	}

	public CryptoFileSystemProperties build() {
		return this;
	}

}
