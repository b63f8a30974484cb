/*
 * Implements auto start through Mac launch-services login items. The enabled check is answered
 * synchronously and wrapped in an already completed future. Enable and disable turn a false result
 * from launch services into TogglingAutoStartFailedException.
 */
package org.ixrato.ui.preferences;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import org.ixrato.jni.MacFunctions.MacLaunchServices;

class AutoStartMacStrategy implements AutoStartStrategy {

	private final MacLaunchServices launchServices;

	AutoStartMacStrategy(MacLaunchServices launchServices) {
		this.launchServices = launchServices;
	}

	@Override
	public CompletionStage<Boolean> isAutoStartEnabled() {
		// The future is already complete, so a caller's thenAccept runs right away on the calling
		// thread.
		return CompletableFuture.completedFuture(launchServices.isLoginItemEnabled());
	}

	@Override
	public void enableAutoStart() throws TogglingAutoStartFailedException {
		if (!launchServices.enableLoginItem()) {
			throw new TogglingAutoStartFailedException("Adding login item failed.");
		}
	}

	@Override
	public void disableAutoStart() throws TogglingAutoStartFailedException {
		if (!launchServices.disableLoginItem()) {
			throw new TogglingAutoStartFailedException("Removing login item failed.");
		}
	}

}
