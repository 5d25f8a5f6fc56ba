/*
 * Creates failure results and turns them back into thrown exceptions, using the Result.Failure
 * wrapper.
 */
package util.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {
	   public static final Object createFailure(Throwable exception) {
	      Intrinsics.checkNotNullParameter(exception, "exception");
	      return new Result.Failure(exception);
	   }

	   public final static void throwOnFailure(Object receiver) {
	      if(receiver instanceof Result.Failure) {
	         // A success value passes through silently, while a Failure's exception is rethrown
	         // unchanged, checked ones included.
	         throw sneakyThrow(((Result.Failure)receiver).exception);
	      }
	   }

	   // Rethrows any throwable without declaring it as a checked exception
	   @SuppressWarnings("unchecked")
	   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	      // The cast to T is erased, so the original throwable is thrown as is; the
	      // RuntimeException return type only lets callers write throw.
	      throw (T) thrown;
	   }
}
