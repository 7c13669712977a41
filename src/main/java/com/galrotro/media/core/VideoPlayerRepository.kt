package com.galrotro.media.core

/**
 * Repository for managing video playback and its lifecycle state.
 */
public interface VideoPlayerRepository {
    /** Releases every cached player and forgets all per-URL playback state. */
    public suspend fun clearVideoStates()
}
