package com.galrotro.media.core

/**
 * Represents a video asset to be played.
 * 
 * @property url The direct URL of the video asset.
 * @property thumbnailUrl The URL of the thumbnail image to display before playback.
 * @property title The descriptive title of the video.
 * @property aspectRatio The aspect ratio of the video (e.g., 16/9f).
 */
public data class VideoAsset(
    val url: String,
    val thumbnailUrl: String?,
    val title: String? = null,
    val aspectRatio: Float? = null
)
