/*
 * Represents a major.minor.patch version packed into one int, so ordering, equality and hashing
 * all come down to integer operations on that packed value. CURRENT is built once, when the class
 * loads, from VersionHolder.
 */
package util.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
	   public static final Version.Companion Companion = new Version.Companion(null);
	   public static final Version CURRENT;
	   private final int major;
	   private final int minor;
	   private final int patch;
	   private final int packed;


	   private final int pack(int major, int minor, int patch) {
	      // Each component must fit in 0 to 255, eight bits, so the shifted parts never overlap.
	      // For example, 1.9.3 packs to 65536 + 2304 + 3 = 67843, and 1.256.0 is rejected.
	      if(major < 0 || major >= 256 || minor < 0 || minor >= 256 || patch < 0 || patch >= 256) {
	         throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
	      } else {
	         return (major << 16) + (minor << 8) + patch;
	      }
	   }

	   public Version(int major, int minor, int patch) {
	      this.major = major;
	      this.minor = minor;
	      this.patch = patch;
	      // Packing runs last, so an out-of-range component makes the constructor throw.
	      this.packed = this.pack(major, minor, patch);
	   }

	   public int compareVersions(Version other) {
	      Intrinsics.checkNotNullParameter(other, "other");
	      // Packed values lie between 0 and 16777215, so the difference cannot overflow and its
	      // sign gives the order. For example, 1.10.0 against 1.9.3 gives 68096 - 67843 = 253, a
	      // positive result.
	      return this.packed - other.packed;
	   }

	   @Override
	public int compareTo(Object other) {
	      // A non-Version argument makes the cast throw ClassCastException.
	      return this.compareVersions((Version)other);
	   }

	   @Override
	public boolean equals(Object other) {
	      if(this == other) {
	         return true;
	      } else {
	         Version candidate = other instanceof Version?(Version)other:null;
	         if(candidate == null) {
	            return false;
	         } else {
	            return this.packed == candidate.packed;
	         }
	      }
	   }

	   @Override
	public int hashCode() {
	      return this.packed;
	   }

	   @Override
	public String toString() {
	      return this.major + "." + this.minor + "." + this.patch;
	   }

	   static {
	      CURRENT = VersionHolder.currentVersion();
	   }

	   @SuppressWarnings("unused")
	   public static final class Companion {
		   public Companion(DefaultConstructorMarker marker) {
			   this();
		   }

		   private Companion() {
		   }
		}
	}
