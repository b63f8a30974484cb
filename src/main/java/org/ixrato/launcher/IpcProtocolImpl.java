package org.ixrato.launcher;

import java.util.concurrent.BlockingQueue;
import javax.inject.Inject;
import org.ixrato.ui.launcher.AppLaunchEvent;

public class IpcProtocolImpl {

	private final FileOpenRequestHandler fileOpenRequestHandler;
	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;

	@Inject
	public IpcProtocolImpl(FileOpenRequestHandler fileOpenRequestHandler, BlockingQueue<AppLaunchEvent> fileOpenRequests) {
		this.fileOpenRequestHandler = fileOpenRequestHandler;
		this.fileOpenRequests = fileOpenRequests;
	}

}
