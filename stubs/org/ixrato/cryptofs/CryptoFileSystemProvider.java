// Stand-in for the encrypting file system library: creates, opens and rekeys vaults (masterkey file + data folder "d").
package org.ixrato.cryptofs;

import java.io.IOException;
import java.nio.file.Path;

public class CryptoFileSystemProvider {

	public static void initialize(Path pathToVault, String masterkeyFilename, CharSequence passphrase) throws IOException {
		throw new UnsupportedOperationException("TODO");
	}

	public static boolean containsVault(Path pathToVault, String masterkeyFilename) {
		throw new UnsupportedOperationException("TODO");
	}

	public static CryptoFileSystem newFileSystem(Path pathToVault, CryptoFileSystemProperties properties) throws IOException, InvalidPassphraseException {
		throw new UnsupportedOperationException("TODO");
	}

	public static void changePassphrase(Path pathToVault, String masterkeyFilename, CharSequence oldPassphrase, CharSequence newPassphrase) throws IOException, InvalidPassphraseException {
		throw new UnsupportedOperationException("TODO");
	}

	public static byte[] exportRawKey(Path pathToVault, String masterkeyFilename, CharSequence passphrase) throws IOException, InvalidPassphraseException {
		throw new UnsupportedOperationException("TODO");
	}

	public static void restoreRawKey(Path pathToVault, String masterkeyFilename, byte[] rawKey, CharSequence newPassphrase) throws IOException {
		throw new UnsupportedOperationException("TODO");
	}

}
