/*
 * Unlocks a vault through its dialog, first with a wrong password and then the right one. It then
 * checks that the vault's files are served over HTTP at its mount URI and answer WebDAV methods,
 * and that locking makes them unreachable. enterPassword fills in and submits the dialog titled
 * with the vault's name; get and send issue plain requests with the JDK HTTP client.
 */
package org.ixrato.ui.unlock;

import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.scene.control.PasswordField;
import javafx.stage.Stage;
import org.ixrato.TestApp;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.common.vaults.VaultState;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.ixrato.TestApp.fx;
import static org.ixrato.TestApp.node;
import static org.ixrato.TestApp.stage;
import static org.ixrato.TestApp.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class UnlockWorkflowTest {

	private static void enterPassword(Vault vault, String password) throws Exception {
		fx(() -> {
			Stage dialog = stage(vault.getDisplayName());
			((PasswordField) node(dialog, "#passwordField")).setText(password);
			((Button) node(dialog, "#unlockButton")).fire();
		});
	}

	private static HttpResponse<String> get(String uri) throws Exception {
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(uri)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static HttpResponse<String> send(String method, String uri) throws Exception {
		// Sends the given method with no body and a Depth of 1, so a PROPFIND lists only the
		// direct children.
		return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(uri)).method(method, HttpRequest.BodyPublishers.noBody()).header("Depth", "1").build(), HttpResponse.BodyHandlers.ofString());
	}

	@Test
	void unlockRefusesWrongPasswordServesVaultFilesUntilLocked() throws Exception {
		TestApp.start();
		Path path = Files.createTempDirectory("vault");
		CryptoFileSystemProvider.initialize(path, Constants.MASTERKEY_FILENAME, "password");
		// Files under the vault's d folder are served at the mount root, so d/hello.txt is fetched
		// as hello.txt.
		Files.writeString(path.resolve("d/hello.txt"), "hello vault");
		Vault vault = TestApp.addVault(path);
		fx(() -> ((Button) node(stage("Ixrato"), "#unlockButton")).fire());
		waitFor(() -> stage(vault.getDisplayName()) != null);
		enterPassword(vault, "wrong");
		// The wrong password shows a label and keeps the dialog open for another try.
		waitFor(() -> node(stage(vault.getDisplayName()), "#wrongPasswordLabel").isVisible());
		enterPassword(vault, "password");
		waitFor(() -> vault.getState() == VaultState.UNLOCKED && node(stage(vault.getDisplayName()), "#mountUriField") != null);
		String uri = fx(() -> vault.getMountUri().orElseThrow());
		assertEquals("hello vault", get(uri + "hello.txt").body());
		// A name containing % tests escaping: the listing must show it percent-encoded as
		// 100%25.txt.
		Files.writeString(path.resolve("d/100%.txt"), "");
		// A PUT over an existing file answers 204 No Content.
		assertEquals(204, send("PUT", uri + "hello.txt").statusCode());
		// A MKCOL on the root, which already exists, answers 405.
		assertEquals(405, send("MKCOL", uri).statusCode());
		assertTrue(send("PROPFIND", uri).body().contains("/100%25.txt<"));
		fx(() -> stage(vault.getDisplayName()).close());
		fx(() -> ((Button) node(stage("Ixrato"), "#lockButton")).fire());
		waitFor(() -> vault.getState() == VaultState.LOCKED);
		// After locking, the same URI answers 404.
		assertEquals(404, get(uri + "hello.txt").statusCode());
		fx(() -> ((ListView<?>) node(stage("Ixrato"), "#vaultList")).getItems().remove(vault));
	}

}
