package org.ixrato.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import javax.inject.Inject;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Queue;

public class ShutdownHook extends Thread {

	public static final int PRIO_DEFAULT = 0;
	public static final int PRIO_LAST = Integer.MIN_VALUE;
	private static final Logger LOG = LoggerFactory.getLogger(ShutdownHook.class);

	private final Queue<OrderedTask> tasks = new PriorityQueue<>(Comparator.comparingInt(OrderedTask::priority).reversed());

	@Inject
	public ShutdownHook() {
		super(null, null, "ShutdownTasks", 0);
		Runtime.getRuntime().addShutdownHook(this);
	}

	@Override
	public void run() {
		LOG.debug("Running graceful shutdown tasks...");
		OrderedTask task;
		while ((task = nextTask()) != null) {
			try {
				task.runnable().run();
			} catch (RuntimeException e) {
				LOG.error("Exception while shutting down.", e);
			}
		}
	}

	private synchronized OrderedTask nextTask() {
		return tasks.poll();
	}

	public void runOnShutdown(Runnable task) {
		runOnShutdown(PRIO_DEFAULT, task);
	}

	public synchronized void runOnShutdown(int priority, Runnable task) {
		tasks.add(new OrderedTask(priority, task));
	}

	private static class OrderedTask {

		private final int priority;
		private final Runnable runnable;

		OrderedTask(int priority, Runnable runnable) {
			this.priority = priority;
			this.runnable = runnable;
		}

		int priority() {
			return priority;
		}

		Runnable runnable() {
			return runnable;
		}

	}

}
