/*
 * Starts the JavaFX platform and the application at most once and shares the result through one
 * future. The first call to get starts the platform and completes the future on the FX thread
 * after the application has started. Later calls return that same future, whatever flag they pass.
 */
package org.ixrato.ui.launcher;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutorService;
import javafx.application.Platform;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.ui.fxapp.FxApplication;
import org.ixrato.ui.fxapp.FxApplicationComponent;

public class FxApplicationStarter {

	private final Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder;
	private CompletableFuture<FxApplication> startupFuture;

	@Inject
	public FxApplicationStarter(Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder, ExecutorService executorService) {
		this.fxApplicationComponentBuilder = fxApplicationComponentBuilder;
	}

	/**
	 * synchronized so two threads racing on the first call cannot both start the platform, which
	 * throws if started a second time.
	 */
	public synchronized CompletionStage<FxApplication> get(boolean hasTrayIcon) {
		if (startupFuture == null) {
			startupFuture = new CompletableFuture<>();
			Platform.startup(() -> {
				// Closing the main window when a tray exists only closes its stage, so the FX
				// runtime must not end when the last window closes.
				Platform.setImplicitExit(false);
				FxApplication application = fxApplicationComponentBuilder.get().trayMenuSupported(hasTrayIcon).build().application();
				application.start();
				startupFuture.complete(application);
			});
		}
		return startupFuture;
	}

}
