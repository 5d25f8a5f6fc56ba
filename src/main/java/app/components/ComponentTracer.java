package app.components;

import com.google.firebase.components.ComponentRegistrar;

import h3.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the registrar's list in the same order, one entry per component, wrapping only the
 * components whose name is non-null.
 */
public class ComponentTracer implements j_2 {
    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        List list = new ArrayList();
        for (final h3.c_2 component : componentRegistrar.getComponents()) {
            final String name = component.i();
            h3.c_2 tracedComponent = component;
            // Components without a name are added unchanged.
            if (name != null) {
                // Wrap the factory so that creating the named component is traced
                tracedComponent = component.r(container -> {
                    try {
                        ComponentTrace.begin(name);
                        return component.h().a(container);
                    } finally {
                        ComponentTrace.end();
                    }
                });
            }
            list.add(tracedComponent);
        }
        return list;
    }
}
