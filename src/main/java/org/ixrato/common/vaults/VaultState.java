/*
 * Lifecycle states a vault can report, from locked through processing to unlocked or error.
 */
package org.ixrato.common.vaults;

public enum VaultState {
	LOCKED,
	PROCESSING,
	UNLOCKED,
	NEEDS_MIGRATION,
	MISSING,
	ERROR
}
