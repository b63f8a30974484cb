package org.ixrato.ui.recoverykey;

import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

import static org.ixrato.common.Constants.MASTERKEY_FILENAME;
import static org.junit.jupiter.api.Assertions.*;

class RecoveryKeyFactoryTest {

	@Test
	void recoveryKeyResetsPasswordAndChangedWordIsRefused(@TempDir Path vault) throws Exception {
		RecoveryKeyFactory factory = new RecoveryKeyFactory(new WordEncoder());
		CryptoFileSystemProvider.initialize(vault, MASTERKEY_FILENAME, "old password");
		byte[] rawKey = CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password");
		String recoveryKey = factory.createRecoveryKey(vault, "old password");
		String[] words = recoveryKey.split(" ");
		words[5] = words[5].equals("baba") ? "babe" : "baba";
		assertFalse(factory.validateRecoveryKey(String.join(" ", words)));

		factory.resetPasswordWithRecoveryKey(vault, recoveryKey, "new password");
		assertArrayEquals(rawKey, CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "new password"));
		assertThrows(InvalidPassphraseException.class, () -> CryptoFileSystemProvider.exportRawKey(vault, MASTERKEY_FILENAME, "old password"));
	}

}
