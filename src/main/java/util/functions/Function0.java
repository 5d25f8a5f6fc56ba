package util.functions;

public interface Function0<R> {
	R invoke();
}
