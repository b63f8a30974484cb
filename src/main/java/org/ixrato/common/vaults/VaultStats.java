/*
 * Publishes a vault's read and write throughput as observable properties. A scheduled service runs
 * a task once per second on the injected executor, and each task reads the file system's
 * statistics through the poll methods. The success handler copies the two values into the
 * properties, and a listener on the vault state starts polling on UNLOCKED and stops it on any
 * other state.
 */
package org.ixrato.common.vaults;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import javafx.beans.property.LongProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.concurrent.ScheduledService;
import javafx.concurrent.Task;
import javafx.util.Duration;
import javax.inject.Inject;
import org.ixrato.cryptofs.CryptoFileSystem;
import org.ixrato.cryptofs.CryptoFileSystemStats;

public class VaultStats {

	private final LongProperty bytesPerSecondRead = new SimpleLongProperty();
	private final LongProperty bytesPerSecondWritten = new SimpleLongProperty();

	@Inject
	public VaultStats(AtomicReference<CryptoFileSystem> cryptoFileSystemReference, ObjectProperty<VaultState> vaultState, ExecutorService executorService) {
		// Each run returns a two-element array: index 0 from pollBytesRead and index 1 from
		// pollBytesWritten.
		ScheduledService<long[]> updateService = new ScheduledService<>() {
			@Override
			protected Task<long[]> createTask() {
				return new Task<>() {
					@Override
					protected long[] call() {
						CryptoFileSystemStats stats = cryptoFileSystemReference.get().getStats();
						return new long[]{stats.pollBytesRead(), stats.pollBytesWritten()};
					}
				};
			}
		};
		updateService.setExecutor(executorService);
		updateService.setPeriod(Duration.seconds(1));
		// JavaFX calls this handler on the FX application thread, so polling only updates the
		// properties on that thread.
		updateService.setOnSucceeded(e -> {
			bytesPerSecondRead.set(updateService.getValue()[0]);
			bytesPerSecondWritten.set(updateService.getValue()[1]);
		});
		vaultState.addListener((observable, oldState, newState) -> {
			if (newState == VaultState.UNLOCKED) {
				// restart cancels any run in progress, resets the service and starts it again, so
				// entering UNLOCKED again never leaves two schedules running.
				updateService.restart();
			} else {
				// Leaving UNLOCKED stops polling and zeroes both rates, so the properties show
				// nothing for a vault that is no longer unlocked.
				updateService.cancel();
				bytesPerSecondRead.set(0);
				bytesPerSecondWritten.set(0);
			}
		});
	}

	public LongProperty bytesPerSecondReadProperty() {
		return bytesPerSecondRead;
	}

	public LongProperty bytesPerSecondWrittenProperty() {
		return bytesPerSecondWritten;
	}

}
