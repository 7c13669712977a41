package com.galrotro.media.core

/**
 * The shape of a video's picture, from its aspect ratio; UNKNOWN until the size is known.
 */
public enum class VideoOrientation {
    LANDSCAPE,
    PORTRAIT,
    SQUARE,
    UNKNOWN,
}
