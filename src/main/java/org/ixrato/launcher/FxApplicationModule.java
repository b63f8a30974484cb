/*
 * Dagger module that also pulls in UiModule's bindings and supplies one application-scoped, named
 * Consumer that passes each Runnable it receives to CleanShutdownPerformer.scheduleShutdownTask.
 */
package org.ixrato.launcher;

import dagger.Module;
import dagger.Provides;

import java.util.function.Consumer;

import javax.inject.Named;

import org.ixrato.common.FxApplicationScoped;
import org.ixrato.ui.UiModule;

@Module(includes = UiModule.class)
class FxApplicationModule {

	@Provides
	@FxApplicationScoped
	@Named("shutdownTaskScheduler")
	Consumer<Runnable> provideShutdownTaskScheduler() {
		return CleanShutdownPerformer::scheduleShutdownTask;
	}
}
