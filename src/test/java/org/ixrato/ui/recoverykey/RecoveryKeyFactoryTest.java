package org.ixrato.ui.recoverykey;

import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class RecoveryKeyFactoryTest {

	private final RecoveryKeyFactory factory = new RecoveryKeyFactory(new WordEncoder());

	@Test
	void resetWithRecoveryKeyKeepsKeyUnderNewPasswordOnly(@TempDir Path vault) throws Exception {
		CryptoFileSystemProvider.initialize(vault, MASTERKEY_FILENAME, "old password");
		byte[] rawKey = CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password");

		factory.resetPasswordWithRecoveryKey(vault, factory.createRecoveryKey(vault, "old password"), "new password");

		assertArrayEquals(rawKey, CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "new password"));
		assertThrows(InvalidPassphraseException.class, () -> CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password"));
	}

	@Test
	void changedWordIsRefused(@TempDir Path vault) throws Exception {
		CryptoFileSystemProvider.initialize(vault, MASTERKEY_FILENAME, "password");
		String[] words = factory.createRecoveryKey(vault, "password").split(" ");
		words[5] = words[5].equals("baba") ? "babe" : "baba";
		String changed = String.join(" ", words);

		assertFalse(factory.validateRecoveryKey(changed));
		assertThrows(IllegalArgumentException.class, () -> factory.resetPasswordWithRecoveryKey(vault, changed, "new password"));
	}

}
