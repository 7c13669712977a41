// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.renderer.egl;

import com.mapbox.maps.renderer.RendererError;
import com.mapbox.maps.renderer.RendererSetupErrorListener;

import java.util.HashSet;
import java.util.LinkedList;

/** EGL setup. No EGL context is made here; only the error-listener hooks are kept. */
public final class EGLCore {
    private EGLCore() {
    }

    /** Tells every listener in [listeners] about [error]. */
    public static void $r8$lambda$JtOz3g275D4jJQG2EjxxB5spjp8(HashSet<?> listeners, RendererError error) {
        for (Object listener : listeners) {
            ((RendererSetupErrorListener) listener).onError(error);
        }
    }

    /** Queues [listener] in [listeners]. */
    public static void $r8$lambda$rOL_iuwrDORh0zZ5tVSD7o82OXU(LinkedList<RendererSetupErrorListener> listeners, RendererSetupErrorListener listener) {
        listeners.add(listener);
    }
}
