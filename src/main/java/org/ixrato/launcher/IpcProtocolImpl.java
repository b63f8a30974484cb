/*
 * Handles incoming IPC calls in the primary instance: it passes launch arguments to the file-open
 * handler and queues a REVEAL_APP event.
 */
package org.ixrato.launcher;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import javax.inject.Inject;
import org.ixrato.ui.launcher.AppLaunchEvent;

public class IpcProtocolImpl implements IpcProtocol {

	private final FileOpenRequestHandler fileOpenRequestHandler;
	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;

	@Inject
	public IpcProtocolImpl(FileOpenRequestHandler fileOpenRequestHandler, BlockingQueue<AppLaunchEvent> fileOpenRequests) {
		this.fileOpenRequestHandler = fileOpenRequestHandler;
		this.fileOpenRequests = fileOpenRequests;
	}

	@Override
	public void revealRunningApp() {
		// add throws IllegalStateException, rather than returning false, when a capacity-bounded
		// queue is full.
		fileOpenRequests.add(new AppLaunchEvent(AppLaunchEvent.EventType.REVEAL_APP, List.of()));
	}

	@Override
	public void handleLaunchArgs(String... args) {
		fileOpenRequestHandler.handleLaunchArgs(args);
	}

}
