package org.ixrato.ui.unlock;

import javafx.application.Platform;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class UserInteractionLock<E extends Enum<E>> {

	private final Lock lock = new ReentrantLock();
	private final Condition condition = lock.newCondition();
	private volatile E state;

	public void interacted(E event) {
		assert Platform.isFxApplicationThread();
		lock.lock();
		try {
			state = event;
			condition.signal();
		} finally {
			lock.unlock();
		}
	}

	public E awaitInteraction() throws InterruptedException {
		assert !Platform.isFxApplicationThread();
		lock.lock();
		try {
			state = null;
			while (state == null) {
				condition.await();
			}
			return state;
		} finally {
			lock.unlock();
		}
	}

}
