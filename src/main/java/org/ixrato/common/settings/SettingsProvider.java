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
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Loads Settings lazily once, from the first existing configured settings file or as defaults,
 * then saves it back on change with a one-second debounce. Each change cancels the pending save
 * and schedules a new one, and a JVM shutdown hook writes any save still pending. Saves always
 * target the first configured path, which need not be the file that was read.
 */
public class SettingsProvider implements Supplier<Settings> {

	private static final Logger LOG = LoggerFactory.getLogger(SettingsProvider.class);
	private static final long SAVE_DELAY_MS = 1000;

	private final Environment env;
	private final ScheduledExecutorService scheduler;
	/**
	 * memoize runs load on the first get only, so every caller shares one instance and one save
	 * command.
	 */
	private final Supplier<Settings> settings = Suppliers.memoize(this::load);
	private final Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeAdapter(Settings.class, new SettingsJsonAdapter()).create();
	private ScheduledFuture<?> scheduledSaveCmd;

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
		// A missing file, unreadable file or parse failure all end in a fresh Settings with
		// defaults.
		Settings settings = env.getSettingsPath().filter(Files::exists).findFirst().flatMap(this::load).orElseGet(Settings::new);
		// Installed after loading, so the values set during deserialization schedule no save.
		settings.setSaveCmd(this::scheduleSave);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> saveIfPending(settings), "Save Settings"));
		return settings;
	}

	private Optional<Settings> load(Path path) {
		try {
			// fromJson returns null for empty input, which ofNullable turns into defaults.
			return Optional.ofNullable(gson.fromJson(Files.readString(path), Settings.class));
		} catch (IOException | JsonParseException e) {
			LOG.warn("Failed to load settings from " + path, e);
			return Optional.empty();
		}
	}

	private synchronized void scheduleSave(Settings settings) {
		if (scheduledSaveCmd != null) {
			scheduledSaveCmd.cancel(false);
		}
		// Debounce: three changes 200 ms apart cancel twice, giving one write 1000 ms after the
		// last change.
		scheduledSaveCmd = scheduler.schedule(() -> save(settings), SAVE_DELAY_MS, TimeUnit.MILLISECONDS);
	}

	private synchronized void saveIfPending(Settings settings) {
		// cancel(false) returns false once the save has completed, so a shutdown after the delay
		// does not write a second time.
		if (scheduledSaveCmd != null && scheduledSaveCmd.cancel(false)) {
			save(settings);
		}
	}

	private synchronized void save(Settings settings) {
		// Without any configured settings path nothing is written.
		env.getSettingsPath().findFirst().ifPresent(path -> {
			try {
				// toAbsolutePath ensures a parent exists, so the settings folder is created on
				// first save.
				Files.createDirectories(path.toAbsolutePath().getParent());
				Files.writeString(path, gson.toJson(settings, Settings.class));
			} catch (IOException e) {
				LOG.error("Failed to save settings.", e);
			}
		});
	}

}
