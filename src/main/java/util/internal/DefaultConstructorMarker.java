package util.internal;

/**
 * Marks the synthetic constructors that fill in default arguments. Never instantiated: callers
 * pass null.
 */
public final class DefaultConstructorMarker {
	private DefaultConstructorMarker() {
	}
}
