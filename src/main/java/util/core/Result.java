/*
 * Represents an outcome as a plain Object: a success is the value itself, returned unchanged by
 * success, and a failure is a Failure wrapping its Throwable. isFailure and exceptionOrNull tell
 * the two apart only by checking for Failure, so a success value never yields an exception.
 */
package util.core;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result implements Serializable {

	public static final Result.Companion Companion = new Result.Companion(null);

	   public final static Object success(Object value) {
	      return value;
	   }

	   public final static <T> boolean isFailure(Object receiver) {
	      return receiver instanceof Result.Failure;
	   }

	   public static final Throwable exceptionOrNull(Object receiver) {
	      return receiver instanceof Result.Failure?((Result.Failure)receiver).exception:null;
	   }

	   /**
	    * Holds no state; the marker constructor only delegates to the private one.
	    */
	   public static final class Companion {
		   public Companion(DefaultConstructorMarker marker) {
			   this();
		   }

		   private Companion() {
		   }
		}

		@SuppressWarnings("serial")
	  	public static final class Failure implements Serializable {
			public final Throwable exception;
	
			public Failure(Throwable exception) {
		         Intrinsics.checkNotNullParameter(exception, "exception");
		         this.exception = exception;
		    }
	
			@Override
			public boolean equals(Object other) {
		         // Two failures are equal when their exceptions are equal, and the constructor's
		         // non-null check means hashCode never meets a null exception.
		         return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception);
		    }
	
			@Override
			public int hashCode() {
		         return this.exception.hashCode();
		    }
	
			@Override
			public String toString() {
		         return "Failure(" + this.exception + ')';
		    }
  		}
}
