package org.ixrato.common.vaults;

import java.util.ResourceBundle;
import javax.inject.Inject;
import javax.inject.Provider;
import org.ixrato.common.settings.Settings;

public class VaultListManager {

	private final Provider<VaultComponent.Builder> vaultComponentBuilder;
	private final ResourceBundle localization;
	private final Settings settings;

	@Inject
	public VaultListManager(Provider<VaultComponent.Builder> vaultComponentBuilder, ResourceBundle localization, Settings settings) {
		this.vaultComponentBuilder = vaultComponentBuilder;
		this.localization = localization;
		this.settings = settings;
	}

}
