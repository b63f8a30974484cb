package org.ixrato.common.vaults;

import javafx.scene.control.ListView;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.ixrato.cryptofs.MasterkeyFile;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class VaultListManagerTest {

	@Test
	void vaultStateFollowsTheVaultFolder() throws Exception {
		Path path = Files.createTempDirectory("h3vault");
		assertEquals(VaultState.MISSING, VaultListManager.determineVaultState(path));
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		assertEquals(VaultState.LOCKED, VaultListManager.determineVaultState(path));
		Path masterkey = path.resolve(Constants.MASTERKEY_FILENAME);
		MasterkeyFile.wrap(MasterkeyFile.load(masterkey).unwrap("password"), "password", 7).save(masterkey);
		assertEquals(VaultState.NEEDS_MIGRATION, VaultListManager.determineVaultState(path));

		Files.writeString(masterkey, "no masterkey");
		TestApp.start();
		Vault vault = TestApp.addVault(path);
		assertEquals(VaultState.ERROR, fx(vault::getState));
		assertInstanceOf(IOException.class, fx(() -> vault.lastKnownExceptionProperty().get()));
		fx(() -> ((ListView<?>) TestApp.node(TestApp.stage("Ixrato"), "#vaultList")).getItems().remove(vault));
	}

}
