// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.renderer;

import androidx.annotation.Nullable;

/** A task for the render thread, and whether it needs a frame drawn. */
public final class RenderEvent {
    @Nullable
    private final Runnable runnable;
    private final boolean needRender;

    public RenderEvent(@Nullable Runnable runnable, boolean needRender) {
        this.runnable = runnable;
        this.needRender = needRender;
    }

    @Nullable
    public Runnable getRunnable() {
        return runnable;
    }

    public boolean getNeedRender() {
        return needRender;
    }
}
