package app.components;

import android.os.Trace;

/**
 * Marks a section in the system trace on the calling thread. Every begin must be matched by an end
 * on the same thread.
 */
final class ComponentTrace {
    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }

    private ComponentTrace() {
    }
}
