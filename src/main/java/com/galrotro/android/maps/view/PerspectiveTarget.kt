/*
 * Names the section to frame and, optionally, a row within it.
 */
package com.galrotro.android.maps.view

internal data class PerspectiveTarget(
    val sectionKey: String,
    val rowKey: String?,
)
