/*
 * Tests for Futures.addCallback and Futures.getDoneValue against TaskFuture, a FutureTask that
 * also serves as a ListenableFuture. FutureTask calls done once it finishes by running, throwing
 * or being cancelled, and TaskFuture then runs every listener stored so far. Each test therefore
 * registers its callback before completing the future. DIRECT runs work on the calling thread, so
 * callback effects are visible right after run or cancel.
 */
package util.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import org.junit.Test;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

public class FuturesTest {

	private static final Executor DIRECT = Runnable::run;

	/** Runs its listeners once the task is done. */
	static final class TaskFuture<V> extends FutureTask<V> implements ListenableFuture<V> {
		final List<Runnable> listeners = new ArrayList<>();

		TaskFuture(Callable<V> task) {
			super(task);
		}

		@Override
		public void addListener(Runnable listener, Executor executor) {
			// The listener is only stored here, wrapped so that done hands it to the given
			// executor.
			listeners.add(() -> executor.execute(listener));
		}

		@Override
		protected void done() {
			for (Runnable listener : listeners) {
				listener.run();
			}
		}
	}

	/** Records each call as "success:value" or "failure:throwable". */
	static final class Recorder implements FutureCallback<Object> {
		final List<Object> calls = new ArrayList<>();

		@Override
		public void onSuccess(Object result) {
			calls.add("success:" + result);
		}

		@Override
		public void onFailure(Throwable t) {
			// The throwable itself is stored, so list equality compares it to the expected
			// exception by identity.
			calls.add(t);
		}
	}

	@Test
	public void callbackGetsTheValue() {
		TaskFuture<String> future = new TaskFuture<>(() -> "calm");
		Recorder callback = new Recorder();
		Futures.addCallback(future, callback, DIRECT);
		assertTrue(callback.calls.isEmpty());
		future.run();
		assertEquals(List.of("success:calm"), callback.calls);
	}

	@Test
	public void callbackGetsTheTaskFailureUnwrapped() {
		IOException cause = new IOException("disk");
		TaskFuture<String> future = new TaskFuture<>(() -> {
			throw cause;
		});
		Recorder callback = new Recorder();
		Futures.addCallback(future, callback, DIRECT);
		future.run();
		// The callback gets the IOException thrown by the task, not the ExecutionException that
		// get would wrap it in.
		assertEquals(List.of(cause), callback.calls);
	}

	@Test
	public void callbackGetsTheCancellation() {
		TaskFuture<String> future = new TaskFuture<>(() -> "calm");
		Recorder callback = new Recorder();
		Futures.addCallback(future, callback, DIRECT);
		future.cancel(false);
		assertEquals(1, callback.calls.size());
		// Cancelling also triggers done, and the callback sees it as a failure carrying a
		// CancellationException.
		assertTrue(callback.calls.get(0) instanceof CancellationException);
	}

	@Test
	public void nullCallbackIsRefusedAtOnce() {
		TaskFuture<String> future = new TaskFuture<>(() -> "calm");
		try {
			Futures.addCallback(future, null, DIRECT);
			fail();
		} catch (NullPointerException expected) {
		}
		// The null check comes before addListener, so nothing is left registered.
		assertTrue(future.listeners.isEmpty());
	}

	/**
	 * getDoneValue must throw rather than wait on a future that has not run; the timeout ends the
	 * test if it blocks.
	 */
	@Test(timeout = 10000)
	public void getDoneValueRefusesAnUnfinishedFuture() throws Exception {
		TaskFuture<String> future = new TaskFuture<>(() -> "calm");
		try {
			Futures.getDoneValue(future);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("Future was expected to be done: " + future, e.getMessage());
		}
		future.run();
		assertEquals("calm", Futures.getDoneValue(future));
	}
}
