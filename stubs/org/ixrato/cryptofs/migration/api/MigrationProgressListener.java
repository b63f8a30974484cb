// Stand-in for the encrypting file system library: progress callback of a migration.
package org.ixrato.cryptofs.migration.api;

@FunctionalInterface
public interface MigrationProgressListener {

	void update(double progress);

}
