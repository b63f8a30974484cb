/*
 * Keeps passphrases in a JSON file that maps each key to Base64 text. That text is the
 * passphrase's UTF-8 bytes after Windows data protection. The map is read from the first
 * configured keychain path on first use and then cached, and each change rewrites the whole file.
 * Public operations are synchronized so that the lazy load and the updates of the shared map do
 * not interleave.
 */
package org.ixrato.keychain;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.ixrato.jni.WinFunctions;

class WindowsProtectedKeychainAccess implements KeychainAccessStrategy {

	private final Optional<WinFunctions> optionalWinFunctions;
	private final Environment environment;
	/**
	 * Null until entries() first loads it. save writes this field directly, so every caller of
	 * save calls entries() first.
	 */
	private Map<String, String> entries;

	@Inject
	WindowsProtectedKeychainAccess(Optional<WinFunctions> optionalWinFunctions, Environment environment) {
		this.optionalWinFunctions = optionalWinFunctions;
		this.environment = environment;
	}

	@Override
	public synchronized void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		byte[] ciphertext = dataProtection().protect(passphrase.toString().getBytes(StandardCharsets.UTF_8));
		entries().put(key, Base64.getEncoder().encodeToString(ciphertext));
		save();
	}

	@Override
	public synchronized char[] loadPassphrase(String key) throws KeychainAccessException {
		String ciphertext = entries().get(key);
		return ciphertext == null ? null : new String(dataProtection().unprotect(Base64.getDecoder().decode(ciphertext)), StandardCharsets.UTF_8).toCharArray();
	}

	@Override
	public synchronized void deletePassphrase(String key) throws KeychainAccessException {
		// The file is rewritten only when a key was actually removed.
		if (entries().remove(key) != null) {
			save();
		}
	}

	@Override
	public synchronized void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		// Only existing keys are replaced; a change never adds a new entry.
		if (entries().containsKey(key)) {
			storePassphrase(key, passphrase);
		}
	}

	@Override
	public boolean isSupported() {
		return optionalWinFunctions.isPresent() && keychainPath().isPresent();
	}

	private WinFunctions.WinDataProtection dataProtection() {
		return optionalWinFunctions.orElseThrow().dataProtection();
	}

	private Optional<Path> keychainPath() {
		return environment.getKeychainPath().findFirst();
	}

	private Map<String, String> entries() throws KeychainAccessException {
		if (entries == null) {
			try {
				entries = new Gson().fromJson(Files.readString(keychainPath().orElseThrow()), new TypeToken<HashMap<String, String>>() {}.getType());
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
			Files.writeString(keychainPath().orElseThrow(), new Gson().toJson(entries));
		} catch (IOException e) {
			throw new KeychainAccessException(e);
		}
	}

}
