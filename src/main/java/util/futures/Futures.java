/*
 * Attaches a FutureCallback to a ListenableFuture. addCallback wraps the callback in
 * FutureCallbackRunner and registers it as a listener that runs on the given executor. When the
 * future completes, the runner reads the result through getDoneValue and passes it to onSuccess or
 * onFailure.
 */
package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Uninterruptibles;

public abstract class Futures extends FuturesBase {
	
	public static <V> void addCallback(
		        final ListenableFuture<V> future,
		        FutureCallback<? super V> callback,
		        Executor executor) {
		        Preconditions.checkNotNull(callback);
		        Runnable callbackListener = new FutureCallbackRunner<V>(future, callback);
		        future.addListener(callbackListener, executor);
		    }

	private static final class FutureCallbackRunner<V> implements Runnable {
		private final Future<V> future;
		private final FutureCallback<? super V> callback;

		FutureCallbackRunner(Future<V> future, FutureCallback<? super V> callback) {
			this.future = future;
			this.callback = callback;
		}

		@Override
		public void run() {
			Future<V> future = this.future;
			V result;
			try {
				// Listeners run only after completion, so this read does not wait. An
				// ExecutionException is unwrapped to its cause, while runtime exceptions such as a
				// cancellation, and errors, are passed on as they are.
				result = getDoneValue(future);
			} catch (ExecutionException e) {
				callback.onFailure(e.getCause());
				return;
			} catch (RuntimeException e) {
				callback.onFailure(e);
				return;
			} catch (Error e) {
				callback.onFailure(e);
				return;
			}
			// onSuccess sits outside the try, so an exception it throws is not reported to
			// onFailure.
			callback.onSuccess(result);
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this).addValue(callback).toString();
		}
	}
	
	public static <V> V getDoneValue(Future<V> future) throws ExecutionException {
		// Throws IllegalStateException if the future is not done yet, so the read that follows
		// does not block; getUninterruptibly waits through interrupts and restores the interrupt
		// flag.
		Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
		return Uninterruptibles.getUninterruptibly(future);
	}

}
