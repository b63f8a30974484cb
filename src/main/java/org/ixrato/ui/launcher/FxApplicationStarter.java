package org.ixrato.ui.launcher;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutorService;
import javafx.application.Platform;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.FxApplicationComponent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxApplicationStarter {

	private static final Logger LOG = LoggerFactory.getLogger(FxApplicationStarter.class);

	private final Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder;
	private final ExecutorService executorService;
	private CompletableFuture<FxApplication> startupFuture;

	@Inject
	public FxApplicationStarter(Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder, ExecutorService executorService) {
		this.fxApplicationComponentBuilder = fxApplicationComponentBuilder;
		this.executorService = executorService;
	}

	public synchronized CompletionStage<FxApplication> get(boolean hasTrayIcon) {
		if (startupFuture == null) {
			startupFuture = new CompletableFuture<>();
			executorService.execute(() -> start(hasTrayIcon));
		}
		return startupFuture;
	}

	private void start(boolean hasTrayIcon) {
		LOG.debug("Starting JavaFX runtime...");
		try {
			Platform.startup(() -> {
				Platform.setImplicitExit(false);
				try {
					FxApplication application = fxApplicationComponentBuilder.get().trayMenuSupported(hasTrayIcon).build().application();
					application.start();
					startupFuture.complete(application);
				} catch (RuntimeException e) {
					LOG.error("Failed to start the application.", e);
					startupFuture.completeExceptionally(e);
				}
			});
		} catch (RuntimeException e) {
			LOG.error("Failed to start JavaFX.", e);
			startupFuture.completeExceptionally(e);
		}
	}

}
