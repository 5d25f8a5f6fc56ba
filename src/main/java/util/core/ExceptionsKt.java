/*
 * Attaches exception as suppressed to throwable through the platform implementations; nulls are
 * rejected, and passing the same object twice does nothing.
 */
package util.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

abstract class ExceptionsKt {

	public static void addSuppressed(Throwable throwable, Throwable exception) {
		Intrinsics.checkNotNullParameter(throwable, "<this>");
		Intrinsics.checkNotNullParameter(exception, "exception");
		if (throwable != exception) {
			PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
		}
	}
}
