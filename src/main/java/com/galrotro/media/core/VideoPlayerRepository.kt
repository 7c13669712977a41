package com.galrotro.media.core

/**
 * Repository for managing video playback and its lifecycle state.
 */
public interface VideoPlayerRepository
