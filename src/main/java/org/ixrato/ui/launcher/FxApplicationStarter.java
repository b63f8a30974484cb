package org.ixrato.ui.launcher;

import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.ui.fxapp.FxApplicationComponent;

public class FxApplicationStarter {

	private final Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder;
	private final ExecutorService executorService;

	@Inject
	public FxApplicationStarter(Provider<FxApplicationComponent.Builder> fxApplicationComponentBuilder, ExecutorService executorService) {
		this.fxApplicationComponentBuilder = fxApplicationComponentBuilder;
		this.executorService = executorService;
	}

}
