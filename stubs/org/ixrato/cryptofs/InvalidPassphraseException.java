// Stand-in for the encrypting file system library: thrown when a password does not unwrap the masterkey.
package org.ixrato.cryptofs;

public class InvalidPassphraseException extends RuntimeException {

}
