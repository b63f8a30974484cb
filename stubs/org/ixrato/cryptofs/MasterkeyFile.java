// Stand-in for the encrypting file system library: the masterkey file, a random key wrapped (AES key wrap) with a key derived from the password (PBKDF2), and an HMAC of the version under the key to check a raw key against.
package org.ixrato.cryptofs;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class MasterkeyFile {

	public static final int CURRENT_VERSION = 8;
	public static final int KEY_LENGTH = 32;
	private static final int ITERATIONS = 10000;
	private static final Gson GSON = new Gson();
	private static final SecureRandom RANDOM = new SecureRandom();

	private int version;
	private String salt;
	private int iterations;
	private String wrappedKey;
	private String versionMac;

	static byte[] randomBytes(int length) {
		byte[] bytes = new byte[length];
		RANDOM.nextBytes(bytes);
		return bytes;
	}

	public static MasterkeyFile wrap(byte[] rawKey, CharSequence passphrase, int version) {
		MasterkeyFile file = new MasterkeyFile();
		file.version = version;
		file.salt = Base64.getEncoder().encodeToString(randomBytes(16));
		file.iterations = ITERATIONS;
		file.versionMac = versionMac(rawKey, version);
		try {
			file.wrappedKey = Base64.getEncoder().encodeToString(file.cipher(Cipher.WRAP_MODE, passphrase).wrap(new SecretKeySpec(rawKey, "AES")));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		return file;
	}

	public byte[] unwrap(CharSequence passphrase) {
		try {
			return cipher(Cipher.UNWRAP_MODE, passphrase).unwrap(Base64.getDecoder().decode(wrappedKey), "AES", Cipher.SECRET_KEY).getEncoded();
		} catch (InvalidKeyException e) {
			throw new InvalidPassphraseException();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private Cipher cipher(int mode, CharSequence passphrase) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(passphrase.toString().toCharArray(), Base64.getDecoder().decode(salt), iterations, KEY_LENGTH * 8);
		byte[] kek = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		Cipher cipher = Cipher.getInstance("AESWrap");
		cipher.init(mode, new SecretKeySpec(kek, "AES"));
		return cipher;
	}

	public boolean isKeyOf(byte[] rawKey) {
		return versionMac(rawKey, version).equals(versionMac);
	}

	private static String versionMac(byte[] rawKey, int version) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(rawKey, "HmacSHA256"));
			return Base64.getEncoder().encodeToString(mac.doFinal(ByteBuffer.allocate(Integer.BYTES).putInt(version).array()));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getVersion() {
		return version;
	}

	public static MasterkeyFile load(Path file) throws IOException {
		try {
			MasterkeyFile result = GSON.fromJson(Files.readString(file), MasterkeyFile.class);
			if (result == null || result.wrappedKey == null) {
				throw new JsonParseException("no wrapped key");
			}
			return result;
		} catch (JsonParseException e) {
			throw new IOException("Not a masterkey file: " + file, e);
		}
	}

	public void save(Path file) throws IOException {
		Files.writeString(file, GSON.toJson(this));
	}

}
