package org.ixrato.common.settings;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.file.Paths;

/**
 * Converts Settings to and from JSON by hand with the Gson streaming API. Writing emits every
 * field in fixed order; reading starts from a fresh Settings with defaults and overwrites only the
 * keys present, skipping unknown ones. Vault entries must begin with their id, because the reader
 * consumes the first field unchecked as the id before reading the rest.
 */
class SettingsJsonAdapter extends TypeAdapter<Settings> {

	@Override
	public void write(JsonWriter out, Settings value) throws IOException {
		out.beginObject();
		out.name("directories").beginArray();
		for (VaultSettings vault : value.getDirectories()) {
			writeVaultSettings(out, vault);
		}
		out.endArray();
		out.name("checkForUpdatesEnabled").value(value.checkForUpdates().get());
		out.name("startHidden").value(value.startHidden().get());
		out.name("port").value(value.port().get());
		out.name("debugMode").value(value.debugMode().get());
		// Enum constants are stored by name, so renaming a VolumeImpl or UiTheme constant makes
		// existing files fail to parse in valueOf.
		out.name("preferredVolumeImpl").value(value.preferredVolumeImpl().get().name());
		out.name("theme").value(value.theme().get().name());
		out.name("licenseKey").value(value.licenseKey().get());
		out.endObject();
	}

	private void writeVaultSettings(JsonWriter out, VaultSettings value) throws IOException {
		out.beginObject();
		// Must stay the first field written: readVaultSettings treats the first field of each
		// object as the id without checking its name.
		out.name("id").value(value.getId());
		out.name("path").value(value.path().get().toString());
		out.name("displayName").value(value.displayName().get());
		out.name("winDriveLetter").value(value.winDriveLetter().get());
		out.name("unlockAfterStartup").value(value.unlockAfterStartup().get());
		out.name("usesReadOnlyMode").value(value.usesReadOnlyMode().get());
		out.name("useCustomMountPath").value(value.useCustomMountPath().get());
		out.name("customMountPath").value(value.customMountPath().get());
		out.name("mountFlags").value(value.mountFlags().get());
		out.endObject();
	}

	@Override
	public Settings read(JsonReader in) throws IOException {
		// Built with the default no-op save command, so the sets below cause no save while the
		// file is read.
		Settings settings = new Settings();
		in.beginObject();
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "directories" -> {
					in.beginArray();
					while (in.hasNext()) {
						// Adding to the list puts each vault into the settings in file order.
						settings.getDirectories().add(readVaultSettings(in));
					}
					in.endArray();
				}
				case "checkForUpdatesEnabled" -> settings.checkForUpdates().set(in.nextBoolean());
				case "startHidden" -> settings.startHidden().set(in.nextBoolean());
				case "port" -> settings.port().set(in.nextInt());
				case "debugMode" -> settings.debugMode().set(in.nextBoolean());
				// valueOf throws IllegalArgumentException for a name not among the constants.
				case "preferredVolumeImpl" -> settings.preferredVolumeImpl().set(VolumeImpl.valueOf(in.nextString()));
				case "theme" -> settings.theme().set(UiTheme.valueOf(in.nextString()));
				case "licenseKey" -> settings.licenseKey().set(in.nextString());
				// Unknown keys are skipped, and missing keys keep the defaults from the Settings
				// constructor.
				default -> in.skipValue();
			}
		}
		in.endObject();
		return settings;
	}

	private VaultSettings readVaultSettings(JsonReader in) throws IOException {
		in.beginObject();
		// Discards the first field name, relying on the writer's order with id first.
		in.nextName();
		VaultSettings vault = new VaultSettings(in.nextString());
		while (in.hasNext()) {
			switch (in.nextName()) {
				case "path" -> vault.path().set(Paths.get(in.nextString()));
				case "displayName" -> vault.displayName().set(in.nextString());
				case "winDriveLetter" -> vault.winDriveLetter().set(in.nextString());
				case "unlockAfterStartup" -> vault.unlockAfterStartup().set(in.nextBoolean());
				case "usesReadOnlyMode" -> vault.usesReadOnlyMode().set(in.nextBoolean());
				case "useCustomMountPath" -> vault.useCustomMountPath().set(in.nextBoolean());
				case "customMountPath" -> vault.customMountPath().set(in.nextString());
				case "mountFlags" -> vault.mountFlags().set(in.nextString());
				default -> in.skipValue();
			}
		}
		in.endObject();
		return vault;
	}

}
