/*
 * Launcher tests that run the program in separate JVM processes, with settings, IPC and log paths
 * placed in a given directory. The first test writes a settings file with one vault and starts
 * this class's main, which prints the listed vaults and clicks close. It then checks the exit
 * code, the output and the log. The second test starts the shared in-process app, hides its main
 * window, and launches a second program instance with a vault's masterkey path. It expects the
 * running instance to list that vault.
 */
package org.ixrato.launcher;

import javafx.scene.control.Button;
import javafx.scene.control.ListView;
import javafx.stage.Stage;
import org.ixrato.common.Constants;
import org.ixrato.common.vaults.Vault;
import org.ixrato.cryptofs.CryptoFileSystemProvider;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.ixrato.TestApp.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

class IxratoTest {

	// runs in a separate process: the program, then a click on the title bar's close button once the main window shows
	public static void main(String[] args) throws Exception {
		// The exit code of run becomes the process exit code, which runProcess requires to be 0.
		new Thread(() -> System.exit(DaggerIxratoComponent.create().application().run(args))).start();
		waitFor(() -> stage("Ixrato") != null);
		fx(() -> {
			Stage stage = stage("Ixrato");
			ListView<Vault> vaultList = node(stage, "#vaultList");
			vaultList.getItems().forEach(vault -> System.out.println("listed vault: " + vault.getDisplayName()));
			((Button) node(stage, "#closeButton")).fire();
		});
	}

	/**
	 * Reuses the test classpath. Standard output and error go together into output.txt in dir,
	 * replacing any earlier output there.
	 */
	private static String runProcess(Path dir, String mainClass, String... args) throws Exception {
		Path output = dir.resolve("output.txt");
		ProcessBuilder builder = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "-Dixrato.settingsPath=" + dir.resolve("settings.json"), "-Dixrato.ipcPortPath=" + dir.resolve("ipcPort.bin"), "-Dixrato.logDir=" + dir.resolve("logs"), mainClass);
		builder.command().addAll(List.of(args));
		Process process = builder.redirectErrorStream(true).redirectOutput(output.toFile()).start();
		boolean ended = process.waitFor(60, TimeUnit.SECONDS);
		// Kills a process still running after 60 seconds; for one that has ended it has no effect.
		process.destroyForcibly();
		// exitValue is read only when ended is true, because && short-circuits; the captured
		// output becomes the failure message.
		assertTrue(ended && process.exitValue() == 0, Files.readString(output));
		return Files.readString(output);
	}

	@Test
	void startListsVaultsOfSettingsFileAndQuitWithoutUnlockedVaultsEndsProgram(@TempDir Path dir) throws Exception {
		// The vault folder is never created; only its listing from the settings file is checked.
		Files.writeString(dir.resolve("settings.json"), "{\"directories\": [{\"id\": \"alpha1\", \"path\": \"" + dir.resolve("alpha") + "\", \"displayName\": \"Alpha\"}]}");
		assertTrue(runProcess(dir, IxratoTest.class.getName()).contains("listed vault: Alpha"));
		// Expects the program to log under logs/ixrato.log in the given directory.
		assertTrue(Files.readString(dir.resolve("logs/ixrato.log")).contains("Starting Ixrato"));
	}

	@Test
	void secondStartRevealsRunningInstanceAndHandsOverVaultToOpen(@TempDir Path tmp) throws Exception {
		Path dir = start();
		Path vaultPath = tmp.resolve("beta");
		CryptoFileSystemProvider.initialize(vaultPath, Constants.MASTERKEY_FILENAME, "password");
		// stage() matches only showing windows, so the later wait also requires the second start
		// to show the main window again.
		fx(() -> stage("Ixrato").hide());
		// Passes the masterkey file, yet the listed vault's path is expected to be the folder that
		// contains it.
		runProcess(dir, Ixrato.class.getName(), vaultPath.resolve(Constants.MASTERKEY_FILENAME).toString());
		waitFor(() -> ((ListView<Vault>) node(stage("Ixrato"), "#vaultList")).getItems().stream().anyMatch(vault -> vaultPath.equals(vault.getPath())));
	}

}
