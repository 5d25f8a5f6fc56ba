package util.base;

public final class MoreObjects {

	/**
	 * Builds text of the form SimpleClassName{value1, value2}.
	 */
	public static ToStringHelper toStringHelper(Object self) {
		return new ToStringHelper(self.getClass().getSimpleName());
	}

	public static final class ToStringHelper {
		private final StringBuilder values = new StringBuilder();
		private final String className;
		private String separator = "";

		private ToStringHelper(String className) {
			this.className = className;
		}

		public ToStringHelper addValue(Object value) {
			values.append(separator).append(value);
			separator = ", ";
			return this;
		}

		@Override
		public String toString() {
			return className + '{' + values + '}';
		}
	}

	private MoreObjects() {
	}
}
