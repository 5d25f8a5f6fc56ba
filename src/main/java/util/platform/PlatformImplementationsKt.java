package util.platform;

public abstract class PlatformImplementationsKt {
	public static final PlatformImplementations IMPLEMENTATIONS = new PlatformImplementations();
}
