package util.futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class FutureGetter {

	/**
	 * Waits for the value without giving up on an interrupt. The interrupt is restored on return.
	 */
	static <V> V get(Future<V> future) throws ExecutionException {
		boolean interrupted = false;
		try {
			while (true) {
				try {
					return future.get();
				} catch (InterruptedException e) {
					interrupted = true;
				}
			}
		} finally {
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private FutureGetter() {
	}
}
