/*
 * Describes a request to the running app: either just reveal it, or open the given paths.
 */
package org.ixrato.ui.launcher;

import java.nio.file.Path;
import java.util.Collection;

public record AppLaunchEvent(EventType type, Collection<Path> pathsToOpen) {

	public enum EventType {
		REVEAL_APP,
		OPEN_FILE
	}

}
