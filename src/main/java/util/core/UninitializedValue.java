package util.core;

/**
 * Sentinel held by a lazy value until it is computed, so that a computed null differs from no
 * value yet.
 */
final class UninitializedValue {
	   public static final UninitializedValue INSTANCE = new UninitializedValue();

	   private UninitializedValue() {
	   }
	}
