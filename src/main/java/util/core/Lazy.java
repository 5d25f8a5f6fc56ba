package util.core;

public interface Lazy<T> {
	T getValue();

	boolean isInitialized();
}
