package org.ixrato.common.settings;

import org.ixrato.common.Environment;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SettingsProviderTest {

	@Test
	void defaultsAreSavedShortlyAfterAChangeAndLoadedOnNextStart(@TempDir Path tmp) throws Exception {
		Path file = tmp.resolve("settings.json");
		Environment env = new Environment() {
			@Override
			public Stream<Path> getSettingsPath() {
				return Stream.of(file);
			}
		};
		ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
		Settings settings = new SettingsProvider(env, scheduler).get();
		assertEquals(Settings.DEFAULT_PORT, settings.port().get());
		VaultSettings vault = VaultSettings.withRandomId();
		vault.path().set(tmp.resolve("vault"));
		settings.getDirectories().add(vault);
		settings.port().set(4000);
		Thread.sleep(2000);

		Settings loaded = new SettingsProvider(env, scheduler).get();
		assertEquals(4000, loaded.port().get());
		assertEquals(vault.path().get(), loaded.getDirectories().get(0).path().get());
		assertEquals(vault.getId(), loaded.getDirectories().get(0).getId());
	}

}
