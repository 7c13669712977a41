package com.galrotro.android.maps.view

/**
 * Whether a perspective camera change moves the camera or resets it to the venue's default view.
 */
enum class PerspectiveCameraMoveType {
    MOVE,
    RESET,
}
