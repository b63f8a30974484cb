// Stand-in for the encrypting file system library: the masterkey file, a random key wrapped (AES key wrap) with a key derived from the password (PBKDF2).
package org.ixrato.cryptofs;

import com.google.gson.Gson;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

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

	public static byte[] randomKey() {
		byte[] key = new byte[KEY_LENGTH];
		RANDOM.nextBytes(key);
		return key;
	}

	public static MasterkeyFile wrap(byte[] rawKey, CharSequence passphrase, int version) {
		MasterkeyFile file = new MasterkeyFile();
		byte[] saltBytes = new byte[16];
		RANDOM.nextBytes(saltBytes);
		file.version = version;
		file.salt = Base64.getEncoder().encodeToString(saltBytes);
		file.iterations = ITERATIONS;
		try {
			Cipher cipher = Cipher.getInstance("AESWrap");
			cipher.init(Cipher.WRAP_MODE, file.kek(passphrase));
			file.wrappedKey = Base64.getEncoder().encodeToString(cipher.wrap(new SecretKeySpec(rawKey, "AES")));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		return file;
	}

	public byte[] unwrap(CharSequence passphrase) throws InvalidPassphraseException {
		try {
			Cipher cipher = Cipher.getInstance("AESWrap");
			cipher.init(Cipher.UNWRAP_MODE, kek(passphrase));
			return cipher.unwrap(Base64.getDecoder().decode(wrappedKey), "AES", Cipher.SECRET_KEY).getEncoded();
		} catch (java.security.InvalidKeyException e) {
			throw new InvalidPassphraseException();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private SecretKey kek(CharSequence passphrase) throws GeneralSecurityException {
		char[] pw = passphrase.toString().toCharArray();
		PBEKeySpec spec = new PBEKeySpec(pw, Base64.getDecoder().decode(salt), iterations, KEY_LENGTH * 8);
		byte[] kek = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
		return new SecretKeySpec(kek, "AES");
	}

	public int getVersion() {
		return version;
	}

	public static MasterkeyFile load(Path file) throws IOException {
		try {
			MasterkeyFile result = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), MasterkeyFile.class);
			if (result == null || result.wrappedKey == null) {
				throw new IOException("Not a masterkey file: " + file);
			}
			return result;
		} catch (com.google.gson.JsonParseException e) {
			throw new IOException("Not a masterkey file: " + file, e);
		}
	}

	public void save(Path file) throws IOException {
		Files.writeString(file, GSON.toJson(this), StandardCharsets.UTF_8);
	}

}
