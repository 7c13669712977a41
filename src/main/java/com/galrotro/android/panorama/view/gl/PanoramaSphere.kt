package com.galrotro.android.panorama.view.gl

/**
 * A drawing of a sphere for use in OpenGL.
 */
public class PanoramaSphere
