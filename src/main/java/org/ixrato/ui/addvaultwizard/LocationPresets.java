package org.ixrato.ui.addvaultwizard;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Inject;

public class LocationPresets {

	private final Path home = Path.of(System.getProperty("user.home"));
	private final Map<String, Path> presets = new LinkedHashMap<>();

	@Inject
	public LocationPresets() {
		find("iCloud Drive", "iCloudDrive", "Library/Mobile Documents/com~apple~CloudDocs");
		find("Dropbox", "Dropbox");
		find("Google Drive", "Google Drive", "GoogleDrive");
		find("OneDrive", "OneDrive");
		find("MEGA", "MEGA");
		find("pCloud", "pCloudDrive");
		find("ownCloud", "ownCloud");
		find("Nextcloud", "Nextcloud");
	}

	private void find(String name, String... candidates) {
		for (String candidate : candidates) {
			Path path = home.resolve(candidate);
			if (Files.isDirectory(path)) {
				presets.put(name, path);
				return;
			}
		}
	}

	public Map<String, Path> getPresets() {
		return presets;
	}

}
