// Stand-in for the encrypting file system library: raises a vault's format version after checking the password.
package org.ixrato.cryptofs.migration;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.DoubleConsumer;
import org.ixrato.cryptofs.MasterkeyFile;
import org.ixrato.cryptofs.migration.api.NoApplicableMigratorException;

public class Migrators {

	private static final int OLDEST_MIGRATABLE_VERSION = 6;

	public static Migrators get() {
		return new Migrators();
	}

	public boolean needsMigration(Path pathToVault, String masterkeyFilename) throws IOException {
		return MasterkeyFile.load(pathToVault.resolve(masterkeyFilename)).getVersion() < MasterkeyFile.CURRENT_VERSION;
	}

	public void migrate(Path pathToVault, String masterkeyFilename, CharSequence passphrase, DoubleConsumer progressListener) throws NoApplicableMigratorException, IOException {
		Path file = pathToVault.resolve(masterkeyFilename);
		MasterkeyFile masterkeyFile = MasterkeyFile.load(file);
		int version = masterkeyFile.getVersion();
		if (version < OLDEST_MIGRATABLE_VERSION) {
			throw new NoApplicableMigratorException();
		}
		byte[] rawKey = masterkeyFile.unwrap(passphrase);
		for (int v = version; v < MasterkeyFile.CURRENT_VERSION; v++) {
			MasterkeyFile.wrap(rawKey, passphrase, v + 1).save(file);
			progressListener.accept((double) (v + 1 - version) / (MasterkeyFile.CURRENT_VERSION - version));
		}
	}

}
