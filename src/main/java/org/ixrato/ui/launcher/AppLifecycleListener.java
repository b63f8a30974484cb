package org.ixrato.ui.launcher;

import java.util.concurrent.CountDownLatch;
import javafx.collections.ObservableList;
import javax.inject.Inject;
import org.ixrato.common.ShutdownHook;
import org.ixrato.common.vaults.Vault;

public class AppLifecycleListener {

	private final FxApplicationStarter fxApplicationStarter;
	private final CountDownLatch shutdownLatch;
	private final ShutdownHook shutdownHook;
	private final ObservableList<Vault> vaultList;

	@Inject
	public AppLifecycleListener(FxApplicationStarter fxApplicationStarter, CountDownLatch shutdownLatch, ShutdownHook shutdownHook, ObservableList<Vault> vaultList) {
		this.fxApplicationStarter = fxApplicationStarter;
		this.shutdownLatch = shutdownLatch;
		this.shutdownHook = shutdownHook;
		this.vaultList = vaultList;
	}

}
