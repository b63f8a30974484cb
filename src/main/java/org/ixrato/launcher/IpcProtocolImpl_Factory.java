/*
 * Assembles an IpcProtocolImpl from a FileOpenRequestHandler and a BlockingQueue of
 * AppLaunchEvent, both fetched from their providers on every get() call, so each result is a new
 * object. Whether results share one queue depends on what the queue provider hands back.
 */
package org.ixrato.launcher;

import dagger.internal.Factory;

import java.util.concurrent.BlockingQueue;

import javax.inject.Provider;

import org.ixrato.ui.launcher.AppLaunchEvent;

public final class IpcProtocolImpl_Factory implements Factory<IpcProtocolImpl> {
  private final Provider<FileOpenRequestHandler> fileOpenRequestHandlerProvider;

  private final Provider<BlockingQueue<AppLaunchEvent>> launchEventQueueProvider;

  public IpcProtocolImpl_Factory(
      Provider<FileOpenRequestHandler> fileOpenRequestHandlerProvider,
      Provider<BlockingQueue<AppLaunchEvent>> launchEventQueueProvider) {
    this.fileOpenRequestHandlerProvider = fileOpenRequestHandlerProvider;
    this.launchEventQueueProvider = launchEventQueueProvider;
  }

  @Override
  public IpcProtocolImpl get() {
    return new IpcProtocolImpl(
        fileOpenRequestHandlerProvider.get(), launchEventQueueProvider.get());
  }

  public static IpcProtocolImpl_Factory create(
      Provider<FileOpenRequestHandler> fileOpenRequestHandlerProvider,
      Provider<BlockingQueue<AppLaunchEvent>> launchEventQueueProvider) {
    return new IpcProtocolImpl_Factory(fileOpenRequestHandlerProvider, launchEventQueueProvider);
  }

  /**
   * Only the handler parameter is widened to Object and cast back, while the queue keeps its
   * generic type, so a handler of the wrong type surfaces as ClassCastException here rather than
   * at compile time.
   */
  public static IpcProtocolImpl newInstance(
      Object fileOpenRequestHandler, BlockingQueue<AppLaunchEvent> launchEventQueue) {
    return new IpcProtocolImpl((FileOpenRequestHandler) fileOpenRequestHandler, launchEventQueue);
  }
}
