/*
 * Collects tasks to run when the JVM exits and runs them on one thread registered as a shutdown
 * hook at construction. Tasks are drained in descending priority, and a RuntimeException from one
 * task is logged without stopping the rest.
 */
package org.ixrato.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;
import java.util.Comparator;
import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class ShutdownHook extends Thread {

	/**
	 * Lowest possible priority, so a task using it runs after all others.
	 */
	public static final int PRIO_LAST = Integer.MIN_VALUE;
	private static final Logger LOG = LoggerFactory.getLogger(ShutdownHook.class);

	/**
	 * Reversing the comparator makes poll return the highest priority first; tasks with equal
	 * priority have no guaranteed order.
	 */
	private final Queue<OrderedTask> tasks = new PriorityBlockingQueue<>(11, Comparator.comparingInt((OrderedTask task) -> task.priority).reversed());

	@Inject
	public ShutdownHook() {
		// Null thread group means the caller's group; stack size 0 leaves the JVM default.
		super(null, null, "ShutdownTasks", 0);
		Runtime.getRuntime().addShutdownHook(this);
	}

	@Override
	public void run() {
		OrderedTask task;
		while ((task = tasks.poll()) != null) {
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				LOG.error("Exception while shutting down.", e);
			}
		}
	}

	public void runOnShutdown(Runnable task) {
		// Default priority 0 runs after positive and before negative priorities.
		runOnShutdown(0, task);
	}

	public void runOnShutdown(int priority, Runnable task) {
		tasks.add(new OrderedTask(priority, task));
	}

	private static class OrderedTask {

		private final int priority;
		private final Runnable runnable;

		OrderedTask(int priority, Runnable runnable) {
			this.priority = priority;
			this.runnable = runnable;
		}

	}

}
