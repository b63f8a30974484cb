/*
 * Turns file-open requests, whether from launch arguments or from the desktop's open-file events,
 * into OPEN_FILE launch events on a shared queue.
 */
package org.ixrato.launcher;

import java.awt.Desktop;
import java.io.File;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import javax.inject.Inject;
import org.ixrato.ui.launcher.AppLaunchEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileOpenRequestHandler {

	private static final Logger LOG = LoggerFactory.getLogger(FileOpenRequestHandler.class);

	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;

	@Inject
	public FileOpenRequestHandler(BlockingQueue<AppLaunchEvent> fileOpenRequests) {
		this.fileOpenRequests = fileOpenRequests;
		// The desktop handler is registered only where the platform supports the open-file action;
		// elsewhere requests arrive only through handleLaunchArgs.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.APP_OPEN_FILE)) {
			Desktop.getDesktop().setOpenFileHandler(evt -> enqueue(evt.getFiles().stream().map(File::toPath).toList()));
		}
	}

	public void handleLaunchArgs(String[] args) {
		List<Path> pathsToOpen = new ArrayList<>();
		for (String arg : args) {
			try {
				pathsToOpen.add(Paths.get(arg));
			} catch (InvalidPathException e) {
				LOG.warn("Argument not a valid path: {}", arg);
			}
		}
		if (!pathsToOpen.isEmpty()) {
			enqueue(pathsToOpen);
		}
	}

	private void enqueue(Collection<Path> pathsToOpen) {
		// offer does not block: when a bounded queue is full it returns false, and the event is
		// logged and dropped.
		if (!fileOpenRequests.offer(new AppLaunchEvent(AppLaunchEvent.EventType.OPEN_FILE, pathsToOpen))) {
			LOG.error("Could not enqueue application launch event for {}", pathsToOpen);
		}
	}

}
