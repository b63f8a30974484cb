package org.ixrato.launcher;

import java.util.concurrent.BlockingQueue;
import javax.inject.Inject;
import org.ixrato.ui.launcher.AppLaunchEvent;

public class FileOpenRequestHandler {

	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;

	@Inject
	public FileOpenRequestHandler(BlockingQueue<AppLaunchEvent> fileOpenRequests) {
		this.fileOpenRequests = fileOpenRequests;
	}

}
