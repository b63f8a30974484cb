package org.ixrato.common.settings;

import com.google.common.base.Suppliers;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import org.ixrato.common.Environment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public class SettingsProvider implements Supplier<Settings> {

	private static final Logger LOG = LoggerFactory.getLogger(SettingsProvider.class);
	private static final long SAVE_DELAY_MS = 1000;

	private final Environment env;
	private final ScheduledExecutorService scheduler;
	private final AtomicReference<ScheduledFuture<?>> scheduledSaveCmd = new AtomicReference<>();
	private final Supplier<Settings> settings = Suppliers.memoize(this::load);
	private final Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(Settings.class, new SettingsJsonAdapter()).create();

	@Inject
	public SettingsProvider(Environment environment, ScheduledExecutorService scheduledExecutorService) {
		this.env = environment;
		this.scheduler = scheduledExecutorService;
	}

	@Override
	public Settings get() {
		return settings.get();
	}

	private Settings load() {
		Settings settings = env.getSettingsPath().filter(Files::exists).findFirst().flatMap(this::load).orElseGet(() -> {
			LOG.info("No settings found, using defaults.");
			return new Settings();
		});
		settings.setSaveCmd(this::scheduleSave);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> saveIfPending(settings), "Save Settings"));
		return settings;
	}

	private Optional<Settings> load(Path path) {
		try (Reader reader = Files.newBufferedReader(path)) {
			LOG.info("Settings loaded from {}", path);
			return Optional.of(gson.fromJson(reader, Settings.class));
		} catch (IOException | JsonParseException e) {
			LOG.warn("Failed to load settings from " + path, e);
			return Optional.empty();
		}
	}

	private void scheduleSave(Settings settings) {
		ScheduledFuture<?> saveCmd = scheduler.schedule(() -> save(settings), SAVE_DELAY_MS, TimeUnit.MILLISECONDS);
		ScheduledFuture<?> previousSaveCmd = scheduledSaveCmd.getAndSet(saveCmd);
		if (previousSaveCmd != null) {
			previousSaveCmd.cancel(false);
		}
	}

	private void saveIfPending(Settings settings) {
		ScheduledFuture<?> pendingSaveCmd = scheduledSaveCmd.get();
		if (pendingSaveCmd != null && pendingSaveCmd.cancel(false)) {
			save(settings);
		}
	}

	private synchronized void save(Settings settings) {
		Optional<Path> path = env.getSettingsPath().findFirst();
		if (path.isEmpty()) {
			return;
		}
		try {
			Files.createDirectories(path.get().toAbsolutePath().getParent());
			try (Writer writer = Files.newBufferedWriter(path.get())) {
				gson.toJson(settings, Settings.class, writer);
			}
			LOG.debug("Settings saved to {}", path.get());
		} catch (IOException | JsonParseException e) {
			LOG.error("Failed to save settings.", e);
		}
	}

}
