/*
 * Computes a value on first request and gives the same value to every later call, using
 * double-checked locking on a caller-supplied lock or on the instance itself. getValue reads the
 * volatile cache without locking and enters the lock only while the sentinel is still there.
 * isInitialized and toString read the cache without starting the computation.
 */
package util.core;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("serial")
final class SynchronizedLazyImpl implements Lazy, Serializable {
	   private Function0 initializer;
	   /**
	    * Volatile so the unlocked fast path sees a fully published value. The UNINITIALIZED_VALUE
	    * sentinel lets a computed null still count as initialized.
	    */
	   private volatile Object cachedValue;
	   private final Object lock;

	   public SynchronizedLazyImpl(Function0 initializer, Object lock) {
	      Intrinsics.checkNotNullParameter(initializer, "initializer");
	      this.initializer = initializer;
	      this.cachedValue = UNINITIALIZED_VALUE.INSTANCE;
	      this.lock = lock != null?lock:this;
	   }

	public boolean isInitialized() {
	      return this.cachedValue != UNINITIALIZED_VALUE.INSTANCE;
	   }

	   @Override
	public Object getValue() {
	      Object value = this.cachedValue;
	      if(value != UNINITIALIZED_VALUE.INSTANCE) {
	         return value;
	      } else {
	          // The cache is read again under the lock because another thread may have stored the
	          // value between the unlocked read and getting the lock.
	          synchronized(this.lock) {
	            Object lockedValue = this.cachedValue;
	            Object result;
	            if(lockedValue != UNINITIALIZED_VALUE.INSTANCE) {
	               result = lockedValue;
	            } else {
	               Function0 initializerFunction = this.initializer;
	               Intrinsics.checkNotNull(initializerFunction);
	               // If the initializer throws, both the sentinel and the initializer stay in
	               // place, so the next call tries again.
	               Object typedValue = initializerFunction.invoke();
	               this.cachedValue = typedValue;
	               // Dropping the initializer after a successful run releases whatever it refers
	               // to; later calls never reach this branch once the value is stored.
	               this.initializer = null;
	               result = typedValue;
	            }

	            return result;
	         }
	      }
	   }

	   @Override
	public String toString() {
	      return this.isInitialized()?String.valueOf(this.getValue()):"Lazy value not initialized yet.";
	   }

	   // Default-argument constructor: bit 2 of the mask means the lock was omitted
	   public SynchronizedLazyImpl(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
	      // For example, mask 2 passes a null lock, so the instance locks on itself.
	      this(initializer, (mask & 2) != 0 ? null : lock);
	   }

	}
