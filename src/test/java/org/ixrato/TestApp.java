/*
 * Test harness that starts the whole application once per JVM on a daemon thread, with settings,
 * the IPC port file and logs redirected into a temporary directory. Tests find windows by title
 * and nodes by CSS selector, run code on the FX thread through fx, and poll conditions with
 * waitFor for up to 15 seconds. addVault starts the program a second time with a vault path, then
 * waits until that vault appears in the running instance's list and selects it.
 */
package org.ixrato;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.ListView;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.ixrato.common.vaults.Vault;
import org.ixrato.launcher.DaggerIxratoComponent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public final class TestApp {

	private static Path dir;

	public static synchronized Path start() throws Exception {
		// The synchronized method and the null check make repeated calls from several tests share
		// one application and one directory.
		if (dir == null) {
			dir = Files.createTempDirectory("ixrato-test");
			System.setProperty("ixrato.settingsPath", dir.resolve("settings.json").toString());
			System.setProperty("ixrato.ipcPortPath", dir.resolve("ipcPort.bin").toString());
			System.setProperty("ixrato.logDir", dir.resolve("logs").toString());
			Thread thread = new Thread(() -> DaggerIxratoComponent.create().application().run(new String[0]), "test-app");
			// A daemon thread, so a still-running application does not keep the test JVM alive.
			thread.setDaemon(true);
			thread.start();
			// start returns only once a main window titled Ixrato is showing.
			waitFor(() -> stage("Ixrato") != null);
		}
		return dir;
	}

	public static <T> T fx(Callable<T> callable) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(callable.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		// Waits at most 15 seconds; a callable that throws makes get throw an ExecutionException
		// wrapping that error.
		return result.get(15, TimeUnit.SECONDS);
	}

	public static void fx(Runnable runnable) throws Exception {
		fx(() -> {
			runnable.run();
			return null;
		});
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 15000;
		// Example: a condition that first holds on the third poll returns after about 200 ms.
		// Exceptions count as not yet true.
		while (System.currentTimeMillis() < deadline) {
			try {
				if (fx(condition)) {
					return;
				}
			} catch (Exception e) {
				// the toolkit may not run yet, or the condition's nodes not exist yet
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Condition not met in time");
	}

	public static Stage stage(String title) {
		// Returns the first showing stage with exactly this title, or null; hidden stages are
		// skipped.
		return Window.getWindows().stream().filter(w -> w instanceof Stage s && title.equals(s.getTitle()) && s.isShowing()).map(Stage.class::cast).findFirst().orElse(null);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Node> T node(Stage stage, String selector) {
		// Unchecked cast: a wrong type only fails where the result is used, and a missing node
		// gives null.
		return (T) stage.getScene().lookup(selector);
	}

	public static Vault addVault(Path path) throws Exception {
		// A nonzero exit code from the second start fails the test.
		if (DaggerIxratoComponent.create().application().run(new String[] {path.toString()}) != 0) {
			throw new AssertionError("Second start failed");
		}
		waitFor(() -> ((ListView<Vault>) node(stage("Ixrato"), "#vaultList")).getItems().stream().anyMatch(v -> v.getPath().equals(path)));
		return fx(() -> {
			ListView<Vault> list = node(stage("Ixrato"), "#vaultList");
			Vault vault = list.getItems().stream().filter(v -> v.getPath().equals(path)).findFirst().orElseThrow();
			// Selects the new vault so that buttons in the main window act on it.
			list.getSelectionModel().select(vault);
			return vault;
		});
	}

}
