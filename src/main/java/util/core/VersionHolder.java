/*
 * Builds the Version that Version.CURRENT is set from, making a new instance on each call.
 */
package util.core;

final class VersionHolder {
	   public static final VersionHolder INSTANCE;

	   public static final Version currentVersion() {
	      return new Version(2, 2, 20);
	   }

	   private VersionHolder() {
	   }

	   static {
	      INSTANCE = new VersionHolder();
	   }
	}
