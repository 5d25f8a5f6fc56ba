package util.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that runs each listener on its executor once it completes, or at once if it already has.
 */
public interface ListenableFuture<V> extends Future<V> {
	void addListener(Runnable listener, Executor executor);
}
