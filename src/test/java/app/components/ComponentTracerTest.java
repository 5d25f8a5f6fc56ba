/*
 * Tests ComponentTracer as the component processor of a Firebase ComponentRuntime, using
 * Robolectric's ShadowTrace to watch trace sections. A named component must be built inside a
 * section bearing its name, and that section must close afterwards even when the factory throws.
 * processRegistrar must keep the order, return unnamed components as the same object, and open no
 * sections itself.
 */
package app.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ComponentTracerTest {

    static final class Named {
        final List<String> openSections;

        Named(List<String> openSections) {
            this.openSections = openSections;
        }
    }

    static final class Unnamed {
    }

    static final class Failing {
    }

    /**
     * The factory copies the open sections at build time, so the test can see which sections were
     * open while it ran.
     */
    private static final Component<Named> NAMED = Component.builder(Named.class).name("calm-named")
            .factory(c -> new Named(new ArrayList<>(ShadowTrace.getCurrentSections()))).build();
    private static final Component<Unnamed> UNNAMED = Component.builder(Unnamed.class)
            .factory(c -> new Unnamed()).build();
    private static final Component<Failing> FAILING = Component.builder(Failing.class).name("calm-failing")
            .factory(c -> {
                throw new IllegalStateException("broken");
            }).build();

    /**
     * UNNAMED is listed first so that the order check can tell a kept position from a reordering.
     */
    private static final ComponentRegistrar REGISTRAR = () -> List.of(UNNAMED, NAMED, FAILING);

    private static ComponentRuntime runtime() {
        // Runnable::run runs the runtime's tasks on the calling thread, so trace sections open and
        // close on the test thread.
        return ComponentRuntime.builder(Runnable::run).addComponentRegistrar(REGISTRAR)
                .setProcessor(new ComponentTracer()).build();
    }

    @Test
    public void namedComponentIsCreatedInsideItsTraceSection() {
        Named named = runtime().get(Named.class);
        assertEquals(List.of("calm-named"), named.openSections);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("calm-named"));
    }

    @Test
    public void unnamedComponentsPassUnchangedAndOrderIsKept() {
        List<?> processed = new ComponentTracer().processRegistrar(REGISTRAR);
        assertEquals(3, processed.size());
        assertSame(UNNAMED, processed.get(0));
        assertNotSame(NAMED, processed.get(1));
        assertEquals("calm-named", ((Component<?>) processed.get(1)).getName());
        assertEquals("calm-failing", ((Component<?>) processed.get(2)).getName());
        // Processing the registrar only wraps the factories; no section may open until a component
        // is actually created.
        assertTrue(ShadowTrace.getPreviousSections().isEmpty());
    }

    @Test
    public void sectionIsClosedWhenTheFactoryThrows() {
        try {
            runtime().get(Failing.class);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("broken", e.getMessage());
        }
        // An empty current list after the throw shows that the section was ended rather than left
        // open.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertTrue(ShadowTrace.getPreviousSections().contains("calm-failing"));
    }
}
