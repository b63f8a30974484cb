package org.ixrato.ui.common;

import java.util.Optional;
import java.util.concurrent.ExecutorService;
import javax.inject.Inject;
import org.ixrato.keychain.KeychainManager;

public class VaultService {

	private final ExecutorService executorService;
	private final Optional<KeychainManager> keychainManager;

	@Inject
	public VaultService(ExecutorService executorService, Optional<KeychainManager> keychainManager) {
		this.executorService = executorService;
		this.keychainManager = keychainManager;
	}

}
