// Stand-in for Mapbox Maps SDK v11 (com.mapbox.maps), which no registry here serves: only what the app calls; nothing is rendered.
package com.mapbox.maps.renderer;

/** Why the renderer could not be set up. */
public enum RendererError {
    EGL_SETUP_FAILED,
    SURFACE_CREATION_FAILED
}
