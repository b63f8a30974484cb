/*
 * Converts between a vault's raw master key and a human-readable recovery key. Creating a key
 * exports the raw key with the password, appends a four-byte CRC32 checksum and encodes the bytes
 * as words. Validating and resetting decode the words and check their length and checksum, then
 * either compare the result with the vault's masterkey file or restore it into that file.
 */
package org.ixrato.ui.recoverykey;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.CRC32;
import javax.inject.Inject;
import org.ixrato.common.Constants;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.cryptofs.MasterkeyFile;

public class RecoveryKeyFactory {

	private static final int CHECKSUM_LENGTH = 4;

	private final WordEncoder wordEncoder;

	@Inject
	public RecoveryKeyFactory(WordEncoder wordEncoder) {
		this.wordEncoder = wordEncoder;
	}

	public String createRecoveryKey(Path vaultPath, CharSequence password) throws IOException, InvalidPassphraseException {
		byte[] rawKey = CryptoFileSystemProvider.exportRawKey(vaultPath, Constants.MASTERKEY_FILENAME, password);
		byte[] keyWithChecksum = Arrays.copyOf(rawKey, rawKey.length + CHECKSUM_LENGTH);
		System.arraycopy(checksum(rawKey), 0, keyWithChecksum, rawKey.length, CHECKSUM_LENGTH);
		return wordEncoder.encode(keyWithChecksum);
	}

	/**
	 * Returns false instead of throwing for malformed words, a wrong length, a checksum mismatch
	 * or an unreadable masterkey file.
	 */
	public boolean validateRecoveryKey(Path vaultPath, String recoveryKey) {
		try {
			return MasterkeyFile.load(vaultPath.resolve(Constants.MASTERKEY_FILENAME)).isKeyOf(decodeRecoveryKey(recoveryKey));
		} catch (IllegalArgumentException | IOException e) {
			return false;
		}
	}

	public void resetPasswordWithRecoveryKey(Path vaultPath, String recoveryKey, CharSequence newPassword) throws IOException {
		CryptoFileSystemProvider.restoreRawKey(vaultPath, Constants.MASTERKEY_FILENAME, decodeRecoveryKey(recoveryKey), newPassword);
	}

	private byte[] decodeRecoveryKey(String recoveryKey) {
		byte[] decoded = wordEncoder.decode(recoveryKey);
		// Decoding yields three bytes per two words, so at most one word count can pass this
		// check.
		if (decoded.length != MasterkeyFile.KEY_LENGTH + CHECKSUM_LENGTH) {
			throw new IllegalArgumentException("Wrong number of words");
		}
		byte[] rawKey = Arrays.copyOf(decoded, MasterkeyFile.KEY_LENGTH);
		if (!Arrays.equals(checksum(rawKey), Arrays.copyOfRange(decoded, MasterkeyFile.KEY_LENGTH, decoded.length))) {
			throw new IllegalArgumentException("Checksum mismatch");
		}
		return rawKey;
	}

	private static byte[] checksum(byte[] rawKey) {
		CRC32 crc = new CRC32();
		crc.update(rawKey);
		// Stores the CRC32 value as four bytes in big-endian order, the ByteBuffer default;
		// decoding recomputes it the same way for comparison.
		return ByteBuffer.allocate(CHECKSUM_LENGTH).putInt((int) crc.getValue()).array();
	}

}
