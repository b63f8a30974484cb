/*
 * Checks that settings changes are written to the file without an explicit save, and are read back
 * by a new provider using the same settings path.
 */
package org.ixrato.common.settings;

import org.ixrato.common.Environment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SettingsProviderTest {

	@Test
	void changesAreSavedShortlyAfterAndLoadedOnNextStart(@TempDir Path tmp) throws Exception {
		Environment env = new Environment() {
			@Override
			public Stream<Path> getSettingsPath() {
				// Points the settings path at the temporary directory, so the test does not touch
				// real settings.
				return Stream.of(tmp.resolve("settings.json"));
			}
		};
		Settings settings = new SettingsProvider(env, Executors.newSingleThreadScheduledExecutor()).get();
		VaultSettings vault = VaultSettings.withRandomId();
		vault.path().set(tmp.resolve("vault"));
		settings.getDirectories().add(vault);
		settings.port().set(4000);
		// Waits for the provider's delayed save; the test assumes the write finishes within two
		// seconds.
		Thread.sleep(2000);

		Settings loaded = new SettingsProvider(env, Executors.newSingleThreadScheduledExecutor()).get();
		assertEquals(4000, loaded.port().get());
		// The reloaded list is compared by position, so the added vault must be its first entry.
		assertEquals(vault.path().get(), loaded.getDirectories().get(0).path().get());
		assertEquals(vault.getId(), loaded.getDirectories().get(0).getId());
	}

}
