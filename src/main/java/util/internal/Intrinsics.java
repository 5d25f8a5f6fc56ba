package util.internal;

public abstract class Intrinsics {

	public static void checkNotNull(Object object) {
		if (object == null) {
			throw new NullPointerException();
		}
	}

	public static void checkNotNullParameter(Object argument, String name) {
		if (argument == null) {
			throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
		}
	}

	public static boolean areEqual(Object first, Object second) {
		return first == null ? second == null : first.equals(second);
	}
}
