/*
 * Lists the volume types a vault can be mounted with; the constant names are what the settings
 * file stores, the display names are plain text.
 */
package org.ixrato.common.settings;

public enum VolumeImpl {
	WEBDAV("WebDAV"),
	FUSE("FUSE"),
	DOKANY("Dokany");

	private final String displayName;

	VolumeImpl(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

}
