/*
 * Platform hook for launching at login. The status query is asynchronous, and enabling or
 * disabling reports failure through a checked exception that carries a message.
 */
package org.ixrato.ui.preferences;

import java.util.concurrent.CompletionStage;

public interface AutoStartStrategy {

	CompletionStage<Boolean> isAutoStartEnabled();

	void enableAutoStart() throws TogglingAutoStartFailedException;

	void disableAutoStart() throws TogglingAutoStartFailedException;

	class TogglingAutoStartFailedException extends Exception {

		public TogglingAutoStartFailedException(String message) {
			super(message);
		}

	}

}
