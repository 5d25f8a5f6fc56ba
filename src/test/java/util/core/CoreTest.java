/*
 * Unit tests for the small core types in util.core: Pair equality and hashing, Result values that
 * are either a plain value or a wrapped failure, Version triples, a lazily computed value, and
 * addSuppressed. Several expected numbers follow directly from the hash formulas, traced at the
 * assertions.
 */
package util.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CoreTest {

	@Test
	public void pairComparesHashesAndPrintsBothComponents() {
		assertEquals(new Pair<>("a", null), new Pair<>("a", null));
		assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
		assertNotEquals(new Pair<>("a", 1), new Pair<>("b", 1));
		// 67 is 31 * 2 + 5; a null first component counts as 0, giving 5.
		assertEquals(67, new Pair<>(2, 5).hashCode());
		assertEquals(5, new Pair<>(null, 5).hashCode());
		assertEquals("(a, null)", new Pair<>("a", null).toString());
	}

	@Test
	public void resultTellsSuccessFromFailure() {
		IOException cause = new IOException("disk");
		Object failure = ResultKt.createFailure(cause);
		assertTrue(Result.isFailure(failure));
		assertSame(cause, Result.exceptionOrNull(failure));

		Object success = Result.success("calm");
		// A success is the value itself with no wrapper, so it equals the plain string and
		// throwOnFailure returns quietly.
		assertEquals("calm", success);
		assertFalse(Result.isFailure(success));
		assertNull(Result.exceptionOrNull(success));
		ResultKt.throwOnFailure(success);
	}

	@Test
	public void throwOnFailureRethrowsTheStoredCheckedThrowable() {
		IOException cause = new IOException("disk");
		try {
			// The checked IOException comes out as is, not wrapped, which is why the catch is for
			// Throwable.
			ResultKt.throwOnFailure(ResultKt.createFailure(cause));
			fail();
		} catch (Throwable thrown) {
			assertSame(cause, thrown);
		}
	}

	@Test
	public void versionPacksAndComparesByComponent() {
		// 67843 is 1 * 65536 + 9 * 256 + 3, one byte per component.
		assertEquals(67843, new Version(1, 9, 3).hashCode());
		// Components compare as numbers, so 9 sorts below 10, where a string compare would put
		// 1.10.0 first.
		assertTrue(new Version(1, 9, 3).compareTo(new Version(1, 10, 0)) < 0);
		// 1.255.255 is the last version before 2.0.0; packed, they are 131071 and 131072.
		assertTrue(new Version(2, 0, 0).compareTo(new Version(1, 255, 255)) > 0);
		assertEquals(0, new Version(1, 2, 3).compareTo(new Version(1, 2, 3)));
		assertEquals(new Version(1, 2, 3), new Version(1, 2, 3));
		assertNotEquals(new Version(1, 2, 3), new Version(1, 3, 2));
		assertEquals("1.9.3", new Version(1, 9, 3).toString());
	}

	@Test
	public void versionRefusesComponentsOutsideOneByte() {
		// Each case puts 256 or -1, the first values outside 0 to 255, into one position; the last
		// statement checks that 255.255.255 is still accepted.
		for (int[] c : new int[][] {{256, 0, 0}, {0, 256, 0}, {0, 0, 256}, {-1, 0, 0}, {0, -1, 0}, {0, 0, -1}}) {
			try {
				new Version(c[0], c[1], c[2]);
				fail(c[0] + "." + c[1] + "." + c[2]);
			} catch (IllegalArgumentException e) {
				assertEquals("Version components are out of range: " + c[0] + '.' + c[1] + '.' + c[2], e.getMessage());
			}
		}
		new Version(255, 255, 255);
	}

	@Test
	public void lazyComputesOnceEvenWhenTheValueIsNull() {
		AtomicInteger runs = new AtomicInteger();
		SynchronizedLazyImpl lazy = new SynchronizedLazyImpl(() -> {
			runs.incrementAndGet();
			return null;
		}, null);
		assertFalse(lazy.isInitialized());
		assertEquals("Lazy value not initialized yet.", lazy.toString());
		// Calling toString before the value exists must not run the initializer.
		assertFalse(lazy.isInitialized());
		assertNull(lazy.getValue());
		// The second call must not rerun the initializer even though the stored value is null, so
		// an unset value is marked apart from null.
		assertNull(lazy.getValue());
		assertEquals(1, runs.get());
		assertTrue(lazy.isInitialized());
		assertEquals("null", lazy.toString());
	}

	@Test
	public void lazyRetriesAfterTheInitializerThrows() {
		AtomicInteger runs = new AtomicInteger();
		SynchronizedLazyImpl lazy = new SynchronizedLazyImpl(() -> {
			if (runs.incrementAndGet() == 1) {
				throw new IllegalStateException("first");
			}
			return "calm";
		}, null, 2, null);
		try {
			lazy.getValue();
			fail();
		} catch (IllegalStateException e) {
			assertEquals("first", e.getMessage());
		}
		// A throwing initializer leaves nothing stored, so the next getValue runs it again and
		// succeeds.
		assertFalse(lazy.isInitialized());
		assertEquals("calm", lazy.getValue());
		assertEquals("calm", lazy.toString());
		assertEquals(2, runs.get());
	}

	@Test
	public void addSuppressedSkipsTheThrowableItself() {
		Exception main = new Exception("main");
		Exception other = new Exception("other");
		// Throwable.addSuppressed throws IllegalArgumentException when given itself; this helper
		// must skip that case and still add other throwables.
		ExceptionsKt.addSuppressed(main, main);
		ExceptionsKt.addSuppressed(main, other);
		assertArrayEquals(new Throwable[] {other}, main.getSuppressed());
	}
}
