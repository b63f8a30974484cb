package org.ixrato.ui.launcher;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.common.vaults.VaultListManager;

class AppLaunchEventHandler {

	private final BlockingQueue<AppLaunchEvent> fileOpenRequests;
	private final ExecutorService executorService;
	private final FxApplicationStarter fxApplicationStarter;
	private final VaultListManager vaultListManager;

	@Inject
	AppLaunchEventHandler(BlockingQueue<AppLaunchEvent> fileOpenRequests, ExecutorService executorService, FxApplicationStarter fxApplicationStarter, VaultListManager vaultListManager) {
		this.fileOpenRequests = fileOpenRequests;
		this.executorService = executorService;
		this.fxApplicationStarter = fxApplicationStarter;
		this.vaultListManager = vaultListManager;
	}

}
