/*
 * Ensures that only one application instance handles requests, by talking over RMI on the loopback
 * interface. create reads a port number from each port file in turn and returns a client endpoint
 * for the first instance that answers. Otherwise it starts a registry, exports the local protocol
 * implementation and writes the port to the first port file. Closing that server endpoint
 * unexports both objects and deletes the file, while a client endpoint's close does nothing.
 */
package org.ixrato.launcher;

import java.io.Closeable;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import javax.inject.Inject;
import org.ixrato.common.Environment;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IpcFactory {

	private static final Logger LOG = LoggerFactory.getLogger(IpcFactory.class);
	private static final String RMI_NAME = "Ixrato";

	private final Environment environment;
	private final IpcProtocolImpl ipcProtocolImpl;

	@Inject
	public IpcFactory(Environment environment, IpcProtocolImpl ipcProtocolImpl) {
		this.environment = environment;
		this.ipcProtocolImpl = ipcProtocolImpl;
	}

	IpcEndpoint create() {
		List<Path> portFilePaths = environment.getIpcPortPath().toList();
		for (Path portFilePath : portFilePaths) {
			try {
				// The file holds the four big-endian bytes that startServer writes; for example,
				// port 50000 is stored as 00 00 C3 50.
				int port = ByteBuffer.wrap(Files.readAllBytes(portFilePath)).getInt();
				Registry registry = LocateRegistry.getRegistry(InetAddress.getLoopbackAddress().getHostAddress(), port, new LoopbackSocketFactory());
				return new IpcEndpoint(true, (IpcProtocol) registry.lookup(RMI_NAME), () -> {});
			} catch (IOException | NotBoundException e) {
				LOG.debug("No running instance found via {}", portFilePath);
			}
		}
		// With no port file paths configured, or when starting the server fails, the returned
		// endpoint serves only this process through the local implementation.
		if (!portFilePaths.isEmpty()) {
			try {
				return startServer(portFilePaths.get(0));
			} catch (IOException e) {
				LOG.warn("Failed to start IPC server.", e);
			}
		}
		return new IpcEndpoint(false, ipcProtocolImpl, () -> {});
	}

	private IpcEndpoint startServer(Path portFilePath) throws IOException {
		LoopbackSocketFactory socketFactory = new LoopbackSocketFactory();
		// Port 0 lets the system pick a free port. The factory records that port when RMI asks it
		// for the server socket, which is why boundPort is read only after createRegistry.
		Registry registry = LocateRegistry.createRegistry(0, socketFactory, socketFactory);
		int port = socketFactory.boundPort;
		registry.rebind(RMI_NAME, UnicastRemoteObject.exportObject(ipcProtocolImpl, port, socketFactory, socketFactory));
		Files.createDirectories(portFilePath.toAbsolutePath().getParent());
		Files.write(portFilePath, ByteBuffer.allocate(Integer.BYTES).putInt(port).array());
		return new IpcEndpoint(false, ipcProtocolImpl, () -> {
			UnicastRemoteObject.unexportObject(ipcProtocolImpl, true);
			UnicastRemoteObject.unexportObject(registry, true);
			Files.deleteIfExists(portFilePath);
		});
	}

	static class IpcEndpoint implements Closeable {

		final boolean connectedToRemote;
		final IpcProtocol remote;
		private final Closeable closer;

		IpcEndpoint(boolean connectedToRemote, IpcProtocol remote, Closeable closer) {
			this.connectedToRemote = connectedToRemote;
			this.remote = remote;
			this.closer = closer;
		}

		@Override
		public void close() throws IOException {
			closer.close();
		}

	}

	private static class LoopbackSocketFactory implements RMIClientSocketFactory, RMIServerSocketFactory, Serializable {

		/**
		 * Transient because the value only matters in the process that created the server socket,
		 * while RMI serializes the factory to clients inside the stubs.
		 */
		private transient int boundPort;

		@Override
		public Socket createSocket(String host, int port) throws IOException {
			// The host argument is ignored, so clients always connect over loopback.
			return new Socket(InetAddress.getLoopbackAddress(), port);
		}

		@Override
		public ServerSocket createServerSocket(int port) throws IOException {
			ServerSocket serverSocket = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
			boundPort = serverSocket.getLocalPort();
			return serverSocket;
		}

	}

}
