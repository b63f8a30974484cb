/*
 * Declares the two operations another process can invoke over Java RMI; each may fail with
 * RemoteException.
 */
package org.ixrato.launcher;

import java.rmi.Remote;
import java.rmi.RemoteException;

interface IpcProtocol extends Remote {

	void revealRunningApp() throws RemoteException;

	void handleLaunchArgs(String... args) throws RemoteException;

}
