/*
 * Runs vault reveal and lock operations on the executor instead of the calling thread, and logs
 * failures instead of rethrowing them. It also offers a task that locks a collection of vaults one
 * after another.
 */
package org.ixrato.ui.common;

import java.util.Collection;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import javafx.concurrent.Task;
import javax.inject.Inject;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.common.vaults.Volume;
import org.ixrato.keychain.KeychainManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VaultService {

	private static final Logger LOG = LoggerFactory.getLogger(VaultService.class);

	private final ExecutorService executorService;

	@Inject
	public VaultService(ExecutorService executorService, Optional<KeychainManager> keychainManager) {
		this.executorService = executorService;
	}

	/**
	 * Exceptions are only logged, so the caller gets no notice of a failure.
	 */
	public void reveal(Vault vault) {
		executorService.execute(() -> {
			try {
				vault.reveal();
			} catch (Volume.VolumeException | RuntimeException e) {
				LOG.error("Failed to reveal " + vault.getDisplayName(), e);
			}
		});
	}

	public void lock(Vault vault, boolean forced) {
		executorService.execute(() -> {
			try {
				lockNow(vault, forced);
			} catch (Volume.VolumeException | RuntimeException e) {
				LOG.error("Failed to lock " + vault.getDisplayName(), e);
			}
		});
	}

	/**
	 * Stops at the first vault that fails to lock. Earlier vaults stay locked, later ones are not
	 * tried, and the task fails with that exception.
	 */
	public Task<Collection<Vault>> createLockAllTask(Collection<Vault> vaults, boolean forced) {
		return new Task<>() {
			@Override
			protected Collection<Vault> call() throws Volume.VolumeException {
				for (Vault vault : vaults) {
					lockNow(vault, forced);
				}
				return vaults;
			}
		};
	}

	/**
	 * Marks the vault as processing while it locks. Success sets it to locked; any failure sets it
	 * back to unlocked and rethrows, so the state never stays at processing.
	 */
	private void lockNow(Vault vault, boolean forced) throws Volume.VolumeException {
		vault.setState(VaultState.PROCESSING);
		try {
			vault.lock(forced);
			vault.setState(VaultState.LOCKED);
		} catch (Volume.VolumeException | RuntimeException e) {
			vault.setState(VaultState.UNLOCKED);
			throw e;
		}
	}

}
