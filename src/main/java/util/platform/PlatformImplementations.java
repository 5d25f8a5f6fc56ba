package util.platform;

public class PlatformImplementations {

	public void addSuppressed(Throwable cause, Throwable exception) {
		cause.addSuppressed(exception);
	}
}
