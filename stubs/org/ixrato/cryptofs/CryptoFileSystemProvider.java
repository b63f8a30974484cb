// Stand-in for the encrypting file system library: creates, opens and rekeys vaults (masterkey file + data folder "d").
package org.ixrato.cryptofs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class CryptoFileSystemProvider {

	private static final String DATA_DIR_NAME = "d";

	public static void initialize(Path pathToVault, String masterkeyFilename, CharSequence passphrase) throws IOException {
		Files.createDirectories(pathToVault.resolve(DATA_DIR_NAME));
		MasterkeyFile.wrap(MasterkeyFile.randomBytes(MasterkeyFile.KEY_LENGTH), passphrase, MasterkeyFile.CURRENT_VERSION).save(pathToVault.resolve(masterkeyFilename));
	}

	public static boolean containsVault(Path pathToVault, String masterkeyFilename) {
		return Files.isRegularFile(pathToVault.resolve(masterkeyFilename)) && Files.isDirectory(pathToVault.resolve(DATA_DIR_NAME));
	}

	public static CryptoFileSystem newFileSystem(Path pathToVault, CryptoFileSystemProperties properties) throws IOException {
		MasterkeyFile.load(pathToVault.resolve(properties.masterkeyFilename)).unwrap(properties.passphrase);
		return new CryptoFileSystem(pathToVault.resolve(DATA_DIR_NAME), properties.readonly);
	}

	public static void changePassphrase(Path pathToVault, String masterkeyFilename, CharSequence oldPassphrase, CharSequence newPassphrase) throws IOException {
		restoreRawKey(pathToVault, masterkeyFilename, exportRawKey(pathToVault, masterkeyFilename, oldPassphrase), newPassphrase);
	}

	public static byte[] exportRawKey(Path pathToVault, String masterkeyFilename, CharSequence passphrase) throws IOException {
		return MasterkeyFile.load(pathToVault.resolve(masterkeyFilename)).unwrap(passphrase);
	}

	public static void restoreRawKey(Path pathToVault, String masterkeyFilename, byte[] rawKey, CharSequence newPassphrase) throws IOException {
		Path file = pathToVault.resolve(masterkeyFilename);
		MasterkeyFile masterkeyFile = MasterkeyFile.load(file);
		if (!masterkeyFile.isKeyOf(rawKey)) {
			throw new IllegalArgumentException("Not the key of " + pathToVault);
		}
		MasterkeyFile.wrap(rawKey, newPassphrase, masterkeyFile.getVersion()).save(file);
	}

}
