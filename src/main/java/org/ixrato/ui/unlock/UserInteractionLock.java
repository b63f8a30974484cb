/*
 * Passes user choices from the UI to a waiting worker through an unbounded FIFO queue, so events
 * sent before anyone waits are kept, not lost.
 */
package org.ixrato.ui.unlock;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class UserInteractionLock<E extends Enum<E>> {

	private final BlockingQueue<E> interactions = new LinkedBlockingQueue<>();

	public void interacted(E event) {
		interactions.add(event);
	}

	public E awaitInteraction() throws InterruptedException {
		return interactions.take();
	}

}
