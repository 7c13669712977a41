// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.renderer;

/** The render thread. Nothing is drawn: a render event only runs its task. */
public final class MapboxRenderThread {
    public MapboxRenderThread() {
    }

    void handle(RenderEvent event) {
        Runnable task = event.getRunnable();
        if (task != null) {
            task.run();
        }
    }

    /** Hands [event] to [thread]. */
    public static void $r8$lambda$cWQ9R_dldHcZUmv0P8xbavmXEgM(MapboxRenderThread thread, RenderEvent event) {
        thread.handle(event);
    }
}
