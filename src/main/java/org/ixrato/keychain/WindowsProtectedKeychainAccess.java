package org.ixrato.keychain;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;

class WindowsProtectedKeychainAccess implements KeychainAccessStrategy {

	private static final Gson GSON = new Gson();
	private static final SecureRandom RANDOM = new SecureRandom();

	private final Optional<WinFunctions> optionalWinFunctions;
	private final Environment environment;
	private Map<String, Entry> entries;

	@Inject
	WindowsProtectedKeychainAccess(Optional<WinFunctions> optionalWinFunctions, Environment environment) {
		this.optionalWinFunctions = optionalWinFunctions;
		this.environment = environment;
	}

	@Override
	public synchronized void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		byte[] salt = new byte[16];
		RANDOM.nextBytes(salt);
		byte[] ciphertext = dataProtection().protect(passphrase.toString().getBytes(StandardCharsets.UTF_8), salt);
		entries().put(key, new Entry(Base64.getEncoder().encodeToString(ciphertext), Base64.getEncoder().encodeToString(salt)));
		save();
	}

	@Override
	public synchronized char[] loadPassphrase(String key) throws KeychainAccessException {
		Entry entry = entries().get(key);
		if (entry == null) {
			return null;
		}
		byte[] cleartext = dataProtection().unprotect(Base64.getDecoder().decode(entry.ciphertext), Base64.getDecoder().decode(entry.salt));
		return cleartext == null ? null : new String(cleartext, StandardCharsets.UTF_8).toCharArray();
	}

	@Override
	public synchronized void deletePassphrase(String key) throws KeychainAccessException {
		if (entries().remove(key) != null) {
			save();
		}
	}

	@Override
	public synchronized void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		if (entries().containsKey(key)) {
			storePassphrase(key, passphrase);
		}
	}

	@Override
	public boolean isSupported() {
		return optionalWinFunctions.isPresent() && keychainPath().isPresent();
	}

	private WinFunctions.WinDataProtection dataProtection() {
		return optionalWinFunctions.orElseThrow(IllegalStateException::new).dataProtection();
	}

	private Optional<Path> keychainPath() {
		return environment.getKeychainPath().findFirst();
	}

	private Map<String, Entry> entries() throws KeychainAccessException {
		if (entries == null) {
			try {
				entries = GSON.fromJson(Files.readString(keychainPath().orElseThrow()), new TypeToken<HashMap<String, Entry>>() {}.getType());
			} catch (NoSuchFileException e) {
				entries = new HashMap<>();
			} catch (IOException e) {
				throw new KeychainAccessException(e);
			}
		}
		return entries;
	}

	private void save() throws KeychainAccessException {
		try {
			Files.writeString(keychainPath().orElseThrow(), GSON.toJson(entries));
		} catch (IOException e) {
			throw new KeychainAccessException(e);
		}
	}

	private static class Entry {

		private final String ciphertext;
		private final String salt;

		Entry(String ciphertext, String salt) {
			this.ciphertext = ciphertext;
			this.salt = salt;
		}

	}

}
