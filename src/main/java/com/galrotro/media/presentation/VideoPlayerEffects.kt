package com.galrotro.media.presentation

import androidx.media3.common.BasePlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.media.core.VideoAsset
import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.media.data.VideoPlayerRepositoryImpl
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import oolong.effect.none

/**
 * Effects for video player operations.
 * 
 * All operations are wired to the repository.
 */
@Inject
class VideoPlayerEffects(
    private val repository: VideoPlayerRepository,
    private val mainDispatcher: MainDispatcher
) {
    /**
     * One listener and one polling scope are kept per instance, shared across all urls.
     */
    private var currentListener: PlayerListener? = null
    private var positionUpdateScope: CoroutineScope? = null
    
    /**
     * Play video. Intent: start playback for the given URL.
     */
    fun play(url: String): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Unit = { dispatch ->
        withContext(mainDispatcher) {
            // The effects depend on the concrete repository; any other VideoPlayerRepository fails
            // this cast.
            val impl = repository as VideoPlayerRepositoryImpl
            // Returns null when no player exists for the url, and play() never creates one.
            val player = impl.getExoPlayer(url)
            
            // Only attach listener if player exists (is active and visible)
            // Manual-start optimization: Don't create player instance just for play intent
            if (player != null) {
                // Attach listener if not already attached
                if (currentListener == null) {
                    // Attached only once per instance; a listener already held for another url is
                    // kept.
                    currentListener = PlayerListener(dispatch, this@VideoPlayerEffects, url)
                    impl.attachListener(url, currentListener!!)
                }
                
                // If player is ENDED, seek to start
                if (player.playbackState == Player.STATE_ENDED) {
                    (player as BasePlayer).seekTo(player.currentMediaItemIndex, 0)
                }
                // Just set playWhenReady, no need to call prepare()
                // The VideoReady message with duration is dispatched by PlayerListener when STATE_READY
                (player as BasePlayer).playWhenReady = true
                
                // Clear the explicit paused flag since we're playing again
                impl.userExplicitlyPausedStates[url] = false
            }
            // If player doesn't exist, do nothing
        }
    }
    
    /**
     * Pause video. Intent: pause playback.
     * @param url Video URL
     * @param isUserInitiated If true, marks as user explicitly paused (prevents auto-resume)
     */
    fun pause(url: String, isUserInitiated: Boolean): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Unit = { _ ->
        withContext(mainDispatcher) {
            val impl = repository as VideoPlayerRepositoryImpl
            val player = impl.getExoPlayer(url)

            if (player != null) {
                (player as BasePlayer).playWhenReady = false
                
                // Mark as user explicitly paused if this was user-initiated
                if (isUserInitiated) {
                    impl.userExplicitlyPausedStates[url] = true
                }
                
                // Stop position updates
                positionUpdateScope?.cancel()
                // The polling scope is shared by all urls, so pausing any player stops position
                // updates.
                positionUpdateScope = null
            }
        }
    }
    
    /**
     * Seek to position. Intent: seek to specific timestamp.
     */
    fun seek(url: String, position: Long): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Unit = { dispatch ->
        withContext(mainDispatcher) {
            val impl = repository as VideoPlayerRepositoryImpl
            val player = impl.getExoPlayer(url)
            
            if (player != null) {
                (player as BasePlayer).seekTo(player.currentMediaItemIndex, position)
                // The requested position is sent right away instead of waiting for the next
                // polling tick.
                dispatch(VideoPlayerMessage.PositionUpdated(position))
            }
        }
    }
    
    /**
     * Set muted state. Intent: mute or unmute video.
     */
    fun setMuted(url: String, isMuted: Boolean): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Unit = { dispatch ->
        withContext(mainDispatcher) {
            val impl = repository as VideoPlayerRepositoryImpl
            val player = impl.getExoPlayer(url)
            
            if (player != null) {
                // Volume is either fully off or fully on; earlier levels are not preserved.
                player.volume = if (isMuted) 0f else 1f
                dispatch(VideoPlayerMessage.MuteStateUpdated(isMuted))
            }
        }
    }
    
    /**
     * Release player. Intent: clean up player resources.
     */
    fun release(url: String): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Any? = { _ ->
        withContext(mainDispatcher) {
            if (currentListener != null) {
                val impl = repository as VideoPlayerRepositoryImpl
                val listeners = impl.activeListeners
                val currentPlayer = impl.players[url]
                // Only detach when the listener registered for this url is the one this instance
                // created; a listener attached for the url elsewhere is left in place.
                if (currentPlayer != null && listeners[url] == currentListener) {
                    currentPlayer.removeListener(currentListener!!)
                    listeners.remove(url)
                    // Use clearVideoSurface to clear and release any surfaces
                    currentPlayer.clearVideoSurface()
                }
                // The reference is dropped unless the listener is still registered for another
                // url, so a later play() attaches a fresh listener.
                if (!listeners.containsValue(currentListener!!)) {
                    currentListener = null
                }
            }
            
            // Cancel position updates
            positionUpdateScope?.cancel()
            positionUpdateScope = null
        }
        none<VideoPlayerMessage>()
    }
    
    /**
     * Load video. Intent: load and prepare video for first time.
     */
    fun loadVideo(asset: VideoAsset): suspend CoroutineScope.((VideoPlayerMessage) -> Unit) -> Unit = { dispatch ->
        withContext(mainDispatcher) {
            val impl = repository as VideoPlayerRepositoryImpl
            val url = asset.url
            
            val playerInstance = impl.getOrCreatePlayerInstance(url)
            // These flags are read before the listener is attached and before media is loaded
            // below.
            val mediaAlreadyLoaded = playerInstance.isMediaAlreadyLoaded
            val userExplicitlyPaused = playerInstance.userExplicitlyPaused
            val player = playerInstance.player
            
            // Check if player is currently muted (user's audio state preference)
            // Media that is not loaded yet starts muted
            val isMuted = if (mediaAlreadyLoaded) {
                // Mute is derived only from volume, so any volume above 0 counts as unmuted.
                player.volume == 0f
            } else {
                // Media loaded for the first time always starts muted, whatever volume the player
                // had.
                player.volume = 0f
                true
            }
            
            // Get current position if we have media loaded (prevents restart after background/foreground)
            val currentPosition = if (mediaAlreadyLoaded) {
                // Keeps the current position for media already loaded; new media starts at 0.
                player.currentPosition
            } else {
                0L
            }
            
            // Check if we should auto-play (only if user hasn't explicitly paused)
            val shouldAutoPlay = !userExplicitlyPaused
            
            // Attach listener, detaching the one this instance attached before
            currentListener?.let { previous ->
                val previousUrl = impl.activeListeners.entries.firstOrNull { it.value == previous }?.key
                if (previousUrl != null) {
                    impl.players[previousUrl]?.removeListener(previous)
                    impl.activeListeners.remove(previousUrl)
                }
            }
            currentListener = PlayerListener(dispatch, this@VideoPlayerEffects, url)
            impl.attachListener(url, currentListener!!)
            
            // Check if media is already loaded
            if (playerInstance.isMediaAlreadyLoaded) {
                // Media already loaded (preloaded) - check if ready
                if (player.playbackState == Player.STATE_READY) {
                    // Already ready - dispatch VideoReady with duration
                    dispatch(VideoPlayerMessage.VideoReady)
                    // STATE_READY was already reached before this listener was attached, so its
                    // callback will not fire again and the ready state and duration are sent here.
                    dispatch(VideoPlayerMessage.DurationChanged(player.duration))
                }
            } else {
                // Media not preloaded - load it now
                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .build()
                
                (player as BasePlayer).setMediaItem(mediaItem)
                (player as BasePlayer).seekTo(player.currentMediaItemIndex, 0)
                // The seek to 0 is set before prepare so a newly loaded item starts at its
                // beginning.
                player.prepare()
                
                // Records the url as loaded once prepare has been requested.
                impl.loadedMediaUrls.add(url)
            }
            
            // Restore audio state (mute state) if we had one before
            dispatch(VideoPlayerMessage.MuteStateUpdated(isMuted))
            
            // Restore position BEFORE play() so we never flash the start when we're already playing
            dispatch(VideoPlayerMessage.RestorePosition(currentPosition))
            
            // Restore user explicitly paused state
            dispatch(VideoPlayerMessage.RestoreUserExplicitlyPausedState(userExplicitlyPaused))
            
            // Restore playing state (if video was playing before config change, resume it)
            if (shouldAutoPlay) {
                // Set playWhenReady to true - video was playing before config change
                (player as BasePlayer).playWhenReady = true
            }
        }
    }
    
    /**
     * An extension on CoroutineScope so isActive reflects cancellation of the scope running the
     * loop.
     */
    private suspend fun kotlinx.coroutines.CoroutineScope.startPositionUpdates(
        url: String,
        dispatch: (VideoPlayerMessage) -> Unit
    ) {
        while (isActive) {
            // About ten position updates per second; delay is also the cancellation point when the
            // scope is cancelled.
            delay(100) // Update every 100ms
            val impl = repository as VideoPlayerRepositoryImpl
            // The loop ends on its own once the player for this url is gone.
            val player = impl.getExoPlayer(url) ?: break
            val currentPosition = player.currentPosition
            // A position of 0 is never sent from this loop, so a return to the start is reported
            // only by seek() or RestorePosition.
            if (currentPosition > 0) {
                dispatch(VideoPlayerMessage.PositionUpdated(currentPosition))
            }
        }
    }
    
    /**
     * Player listener that dispatches messages for player events.
     */
    private class PlayerListener(
        private val dispatch: (VideoPlayerMessage) -> Unit,
        private val effects: VideoPlayerEffects,
        private val url: String
    ) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val impl = effects.repository as VideoPlayerRepositoryImpl
            val player = impl.getExoPlayer(url)
            
            // Don't dispatch state changes if we're buffering - buffering takes priority
            // This prevents the pause icon from showing during initial buffering
            if (player == null || player.playbackState != Player.STATE_BUFFERING) {
                val state = if (isPlaying) {
                    com.galrotro.media.core.VideoPlayerState.Playing
                } else {
                    com.galrotro.media.core.VideoPlayerState.Paused
                }
                dispatch(VideoPlayerMessage.PlaybackStateChanged(state))
            }
            
            // Start/stop position updates
            if (isPlaying) {
                // Guards against a second polling loop when isPlaying flips true again while the
                // previous loop is still running.
                if (effects.positionUpdateScope?.isActive != true) {
                    // Each loop gets its own Job, so cancelling this scope stops only the polling
                    // and nothing else on the main dispatcher.
                    effects.positionUpdateScope = CoroutineScope(effects.mainDispatcher + Job())
                    effects.positionUpdateScope?.launch {
                        with(effects) {
                            startPositionUpdates(url, dispatch)
                        }
                    }
                }
            } else {
                if (effects.positionUpdateScope?.isActive == true) {
                    effects.positionUpdateScope?.cancel()
                    effects.positionUpdateScope = null
                }
            }
        }
        
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_IDLE -> {
                    dispatch(VideoPlayerMessage.PlaybackStateChanged(com.galrotro.media.core.VideoPlayerState.Idle))
                }
                Player.STATE_READY -> {
                    dispatch(VideoPlayerMessage.VideoReady)
                    
                    // Get duration and dispatch if valid
                    val impl = effects.repository as VideoPlayerRepositoryImpl
                    val player = impl.getExoPlayer(url)
                    // An unknown duration is negative in media3, so it is filtered out by the
                    // duration > 0 check below.
                    val duration = player?.duration ?: 0L
                    // Without a player this falls back to reporting Paused.
                    val isPlaying = (player as? BasePlayer)?.isPlaying ?: false
                    
                    if (duration > 0) {
                        dispatch(VideoPlayerMessage.DurationChanged(duration))
                    }
                    
                    // Dispatch current playing state
                    val currentState = if (isPlaying) {
                        com.galrotro.media.core.VideoPlayerState.Playing
                    } else {
                        com.galrotro.media.core.VideoPlayerState.Paused
                    }
                    dispatch(VideoPlayerMessage.PlaybackStateChanged(currentState))
                }
                Player.STATE_BUFFERING -> {
                    // Always show buffering during STATE_BUFFERING
                    dispatch(VideoPlayerMessage.BufferingStarted)
                    // Dispatch buffering state immediately, before onIsPlayingChanged can override it
                    dispatch(VideoPlayerMessage.PlaybackStateChanged(com.galrotro.media.core.VideoPlayerState.Buffering))
                }
                Player.STATE_ENDED -> {
                    dispatch(VideoPlayerMessage.VideoEnded)
                    // Playback end is shown as Paused; play() seeks back to the start when it
                    // finds the player in STATE_ENDED.
                    dispatch(VideoPlayerMessage.PlaybackStateChanged(com.galrotro.media.core.VideoPlayerState.Paused))
                }
            }
        }
        
        override fun onPlayerError(error: PlaybackException) {
            // Falls back to a fixed text when the exception has no message.
            dispatch(VideoPlayerMessage.Error(
                message = error.message ?: "Unknown playback error",
                exception = error
            ))
            dispatch(VideoPlayerMessage.PlaybackStateChanged(com.galrotro.media.core.VideoPlayerState.Error(error)))
        }
        
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            // Dispatch orientation detection when video size changes
            val width = videoSize.width
            val height = videoSize.height
            val pixelWidthHeightRatio = videoSize.pixelWidthHeightRatio
            
            // Zero sizes are skipped, which also keeps the division below from dividing by zero.
            if (width > 0 && height > 0) {
                val orientation = when {
                    width > 0 && height > 0 -> {
                        // The pixel ratio corrects for non-square pixels, e.g. 1440x1080 with
                        // ratio 1.333 gives about 1.78 (landscape), 1080x1920 gives 0.5625
                        // (portrait), and anything from 0.95 to 1.05 counts as square.
                        val aspectRatio = (width * pixelWidthHeightRatio) / height
                        when {
                            aspectRatio > 1.05f -> com.galrotro.media.core.VideoOrientation.LANDSCAPE
                            aspectRatio < 0.95f -> com.galrotro.media.core.VideoOrientation.PORTRAIT
                            else -> com.galrotro.media.core.VideoOrientation.SQUARE
                        }
                    }
                    else -> com.galrotro.media.core.VideoOrientation.UNKNOWN
                }
                dispatch(VideoPlayerMessage.OrientationDetected(
                    orientation = orientation,
                    aspectRatio = (width * pixelWidthHeightRatio) / height
                ))
            }
        }
    }
}
