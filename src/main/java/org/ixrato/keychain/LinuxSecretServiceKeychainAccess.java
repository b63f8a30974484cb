/*
 * Stores passphrases in the desktop Secret Service over D-Bus, with one item per vault found by
 * the attribute "Vault" set to the key. Store and change share writePassphrase and differ only in
 * whether a missing item is created. Every library error is rethrown wrapped in
 * KeychainAccessException.
 */
package org.ixrato.keychain;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import org.freedesktop.dbus.ObjectPath;
import org.freedesktop.dbus.connections.impl.DBusConnection;
import org.freedesktop.dbus.connections.impl.DBusConnectionBuilder;
import org.freedesktop.dbus.exceptions.DBusException;
import org.freedesktop.secret.Item;
import org.freedesktop.secret.Service;
import org.freedesktop.secret.simple.SimpleCollection;

public class LinuxSecretServiceKeychainAccess implements KeychainAccessStrategy {

	@Inject
	public LinuxSecretServiceKeychainAccess() {
	}

	@Override
	public boolean isSupported() {
		// Requires a session bus address in the environment. RuntimeException and LinkageError are
		// caught, so probing on a system without the bus or its classes reports false instead of
		// throwing.
		try {
			return System.getenv("DBUS_SESSION_BUS_ADDRESS") != null && SimpleCollection.isAvailable();
		} catch (RuntimeException | LinkageError e) {
			return false;
		}
	}

	@Override
	public void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		writePassphrase(key, passphrase, true);
	}

	@Override
	public char[] loadPassphrase(String key) throws KeychainAccessException {
		try (SimpleCollection keyring = new SimpleCollection()) {
			List<String> items = keyring.getItems(Map.of("Vault", key));
			// Only the first matching item is read. No match, including a null list, yields null,
			// which KeychainManager.isPassphraseStored treats as not stored.
			return items == null || items.isEmpty() ? null : keyring.getSecret(items.get(0));
		} catch (IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void deletePassphrase(String key) throws KeychainAccessException {
		// Uses the lower-level service API over a private, non-shared session connection that
		// try-with-resources closes, and deletes every matching item, not only the first.
		try (DBusConnection connection = DBusConnectionBuilder.forSessionBus().withShared(false).build()) {
			Service service = new Service(connection);
			for (ObjectPath item : service.searchItems(Map.of("Vault", key)).a) {
				new Item(item, service).delete();
			}
		} catch (DBusException | IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		writePassphrase(key, passphrase, false);
	}

	private void writePassphrase(String key, CharSequence passphrase, boolean createMissing) throws KeychainAccessException {
		try (SimpleCollection keyring = new SimpleCollection()) {
			List<String> items = keyring.getItems(Map.of("Vault", key));
			// An existing item is updated in place, so repeated stores never create duplicates.
			// Without one, change leaves the keyring untouched.
			if (items != null && !items.isEmpty()) {
				keyring.updateItem(items.get(0), "Ixrato", passphrase, Map.of("Vault", key));
			} else if (createMissing) {
				keyring.createItem("Ixrato", passphrase, Map.of("Vault", key));
			}
		} catch (IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

}
