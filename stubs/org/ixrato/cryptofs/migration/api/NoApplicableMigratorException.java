// Stand-in for the encrypting file system library: the vault's format is too old for any migrator.
package org.ixrato.cryptofs.migration.api;

public class NoApplicableMigratorException extends Exception {

}
