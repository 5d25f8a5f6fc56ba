/*
 * Immutable, serializable holder for two values of any types, with equality, hashing and text
 * built from both parts; component1 and component2 return the same fields as the getters.
 */
package util.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {

	private final A first;
	private final B second;
	
	public Pair(A first, B second) {
	      this.first = first;
	      this.second = second;
	 }

	public final A component1() {
		return this.first;
	}

	public final B component2() {
		return this.second;
	}

	public final A getFirst() {
		return this.first;
	}

	public final B getSecond() {
		return this.second;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Pair)) {
			return false;
		} else {
			Pair otherPair = (Pair) other;
			// Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
			if (!Intrinsics.areEqual(this.first, otherPair.first)) {
				return false;
			} else if (!Intrinsics.areEqual(this.second, otherPair.second)) {
				return false;
			} else {
				return true;
			}
		}
	}

	 @Override
	public int hashCode() {
	      // A null part counts as 0; e.g. Pair(1, 2) hashes to 1 * 31 + 2 = 33.
	      int result = (this.first == null?0:this.first.hashCode()) * 31;
	      if(this.second != null) {
	         result += this.second.hashCode();
	      }

	      return result;
	 }

	 @Override
	public String toString() {
	      return "(" + this.first + ", " + this.second + ')';
	 }
}
