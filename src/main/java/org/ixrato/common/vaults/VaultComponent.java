/*
 * Describes what a vault needs to be built: settings, an initial state and an optional error
 * cause, producing the Vault via vault().
 */
package org.ixrato.common.vaults;

import org.ixrato.common.settings.VaultSettings;

public interface VaultComponent {

	Vault vault();

	interface Builder {

		Builder vaultSettings(VaultSettings vaultSettings);

		Builder initialVaultState(VaultState vaultState);

		Builder initialErrorCause(Exception initialErrorCause);

		VaultComponent build();
	}

}
