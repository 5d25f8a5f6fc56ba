package util.base;

public final class Preconditions {

	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException();
		}
		return reference;
	}

	/**
	 * The message is built only when the check fails: each %s in the template takes the argument.
	 */
	public static void checkState(boolean expression, String errorMessageTemplate, Object errorMessageArg) {
		if (!expression) {
			throw new IllegalStateException(errorMessageTemplate.replace("%s", String.valueOf(errorMessageArg)));
		}
	}

	private Preconditions() {
	}
}
