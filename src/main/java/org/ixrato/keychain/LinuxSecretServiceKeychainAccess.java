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

	private static final String LABEL = "Ixrato";

	@Inject
	public LinuxSecretServiceKeychainAccess() {
	}

	@Override
	public boolean isSupported() {
		try {
			return System.getenv("DBUS_SESSION_BUS_ADDRESS") != null && SimpleCollection.isAvailable();
		} catch (RuntimeException | LinkageError e) {
			return false;
		}
	}

	@Override
	public void storePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		try (SimpleCollection keyring = new SimpleCollection()) {
			List<String> items = keyring.getItems(attributes(key));
			if (items == null || items.isEmpty()) {
				keyring.createItem(LABEL, passphrase, attributes(key));
			} else {
				keyring.updateItem(items.get(0), LABEL, passphrase, attributes(key));
			}
		} catch (IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public char[] loadPassphrase(String key) throws KeychainAccessException {
		try (SimpleCollection keyring = new SimpleCollection()) {
			List<String> items = keyring.getItems(attributes(key));
			return items == null || items.isEmpty() ? null : keyring.getSecret(items.get(0));
		} catch (IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void deletePassphrase(String key) throws KeychainAccessException {
		try (DBusConnection connection = DBusConnectionBuilder.forSessionBus().withShared(false).build()) {
			Service service = new Service(connection);
			for (ObjectPath item : service.searchItems(attributes(key)).a) {
				new Item(item, service).delete();
			}
		} catch (DBusException | IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	@Override
	public void changePassphrase(String key, CharSequence passphrase) throws KeychainAccessException {
		try (SimpleCollection keyring = new SimpleCollection()) {
			List<String> items = keyring.getItems(attributes(key));
			if (items != null && !items.isEmpty()) {
				keyring.updateItem(items.get(0), LABEL, passphrase, attributes(key));
			}
		} catch (IOException | RuntimeException e) {
			throw new KeychainAccessException(e);
		}
	}

	private static Map<String, String> attributes(String key) {
		return Map.of("Vault", key);
	}

}
