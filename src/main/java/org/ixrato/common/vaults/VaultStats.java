package org.ixrato.common.vaults;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import javafx.beans.property.ObjectProperty;
import javax.inject.Inject;
import org.ixrato.cryptofs.CryptoFileSystem;

public class VaultStats {

	private final AtomicReference<CryptoFileSystem> cryptoFileSystemReference;
	private final ObjectProperty<VaultState> vaultState;
	private final ExecutorService executorService;

	@Inject
	public VaultStats(AtomicReference<CryptoFileSystem> cryptoFileSystemReference, ObjectProperty<VaultState> vaultState, ExecutorService executorService) {
		this.cryptoFileSystemReference = cryptoFileSystemReference;
		this.vaultState = vaultState;
		this.executorService = executorService;
	}

}
