/*
 * Holds the masterkey file name shared by vault detection and unlocking.
 */
package org.ixrato.common;

public final class Constants {

	public static final String MASTERKEY_FILENAME = "masterkey.ixrato";

	private Constants() {
	}

}
