/*
 * Describes one perspective camera move: its type, optional selection source, applied camera and
 * reduced-motion flag.
 */
package com.galrotro.android.maps.view

internal data class PerspectiveCameraMove(
    val moveType: PerspectiveCameraMoveType,
    val selectionSource: MapSelectionSource?,
    val camera: AppliedPerspectiveCamera,
    val isReducedMotion: Boolean,
)
