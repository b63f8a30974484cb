// Stand-in for the encrypting file system library: raises a vault's format version after checking the password.
package org.ixrato.cryptofs.migration;

import org.ixrato.cryptofs.InvalidPassphraseException;
import org.ixrato.cryptofs.migration.api.MigrationProgressListener;
import org.ixrato.cryptofs.migration.api.NoApplicableMigratorException;

import java.io.IOException;
import java.nio.file.Path;

public class Migrators {

	public static Migrators get() {
		throw new UnsupportedOperationException("TODO");
	}

	public boolean needsMigration(Path pathToVault, String masterkeyFilename) throws IOException {
		throw new UnsupportedOperationException("TODO");
	}

	public void migrate(Path pathToVault, String masterkeyFilename, CharSequence passphrase, MigrationProgressListener listener) throws NoApplicableMigratorException, InvalidPassphraseException, IOException {
		throw new UnsupportedOperationException("TODO");
	}

}
