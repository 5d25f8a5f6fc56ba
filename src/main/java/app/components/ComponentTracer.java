/*
 * Rewraps every component that a Firebase registrar declares so that building it is bracketed by a
 * trace section named after the component. Components keep their order, and unnamed ones are
 * passed through unchanged.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentTracer implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        List list = new ArrayList();
        for (final Component component : componentRegistrar.getComponents()) {
            final String name = component.getName();
            Component tracedComponent = component;
            if (name != null) {
                // Wrap the factory so that creating the named component is traced
                tracedComponent = component.withFactory(container -> {
                    try {
                        ComponentTrace.begin(name);
                        // The original component's factory is captured here, not the wrapped one,
                        // so the wrapper does not call itself.
                        return component.getFactory().create(container);
                    } finally {
                        // end() sits in finally so the section still closes when the factory
                        // throws, keeping each begin paired with one end.
                        ComponentTrace.end();
                    }
                });
            }
            list.add(tracedComponent);
        }
        return list;
    }
}
