/*
 * Implements MapDebugController with no overrides, since that interface declares nothing.
 */
package com.galrotro.android.event

class ReleaseMapDebugController : MapDebugController
