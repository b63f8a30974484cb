package org.ixrato.launcher;

import javax.inject.Inject;
import org.ixrato.common.Environment;

public class IpcFactory {

	private final Environment environment;
	private final IpcProtocolImpl ipcProtocolImpl;

	@Inject
	public IpcFactory(Environment environment, IpcProtocolImpl ipcProtocolImpl) {
		this.environment = environment;
		this.ipcProtocolImpl = ipcProtocolImpl;
	}

}
