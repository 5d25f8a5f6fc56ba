package util.futures;

public interface FutureCallback<V> {
	void onSuccess(V result);

	void onFailure(Throwable t);
}
