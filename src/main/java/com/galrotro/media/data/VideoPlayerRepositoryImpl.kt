/*
 * Caches one ExoPlayer per URL and also tracks, per URL, a paused flag, whether media is loaded,
 * and the one attached listener. getOrCreatePlayerInstance builds a player on the first request
 * for a URL and returns it with a snapshot of those flags. attachListener swaps the listener on an
 * existing player. clearVideoStates releases every player and empties all four collections. The
 * suspend methods run on the main dispatcher, while getExoPlayer and attachListener do not switch
 * threads themselves.
 */
package com.galrotro.media.data

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.media.core.VideoPlayerInstance
import com.galrotro.media.core.VideoPlayerRepository

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.withContext

@Inject
public class VideoPlayerRepositoryImpl(
    private val exoPlayerManager: ExoPlayerManager,
    private val mainDispatcher: MainDispatcher,
) : VideoPlayerRepository {
    internal val players: MutableMap<String, ExoPlayer> = mutableMapOf()
    internal val userExplicitlyPausedStates: MutableMap<String, Boolean> = mutableMapOf()
    internal val loadedMediaUrls: MutableSet<String> = mutableSetOf()
    /**
     * Holds at most one listener per URL, so attachListener can remove the previous listener
     * before adding the new one.
     */
    internal val activeListeners: MutableMap<String, Player.Listener> = mutableMapOf()

    public suspend fun getOrCreatePlayerInstance(url: String): VideoPlayerInstance =
        withContext(mainDispatcher) {
            val exoPlayerInstance = players.getOrPut(url) {
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
                // Passing true lets the player handle audio focus. Noisy-audio handling pauses
                // playback when output becomes noisy, for example when headphones are unplugged.
                ExoPlayer.Builder(exoPlayerManager.context)
                    .setAudioAttributes(audioAttributes, true)
                    .setHandleAudioBecomingNoisy(true)
                    .build()
            }
            return@withContext VideoPlayerInstance(
                player = exoPlayerInstance,
                userExplicitlyPaused = userExplicitlyPausedStates[url] ?: false,
                isMediaAlreadyLoaded = loadedMediaUrls.contains(url)
            )
        }

    public fun getExoPlayer(assetUri: String): ExoPlayer? = players[assetUri]

    public fun attachListener(
        assetUri: String,
        listener: Player.Listener,
    ) {
        // Does nothing when no player exists for the URL, so getOrCreatePlayerInstance must run
        // first.
        players[assetUri]?.let { exoPlayerInstance ->
            // Remove previous listener if any
            activeListeners[assetUri]?.let { previousListener ->
                exoPlayerInstance.removeListener(previousListener)
            }
            // Add new listener
            exoPlayerInstance.addListener(listener)
            activeListeners[assetUri] = listener
        }
    }

    override suspend fun clearVideoStates(): Unit = withContext(mainDispatcher) {
        // Surfaces are detached from every player before any player is released.
        players.values.forEach { it.clearVideoSurface() }
        players.values.forEach { it.release() }
        players.clear()
        userExplicitlyPausedStates.clear()
        loadedMediaUrls.clear()
        activeListeners.clear()
    }

    public class MetroFactory(
        @JvmField public val exoPlayerManager: dev.zacsweers.metro.Provider<ExoPlayerManager>,
        @JvmField public val mainDispatcher: dev.zacsweers.metro.Provider<MainDispatcher>,
    ) : dev.zacsweers.metro.Provider<VideoPlayerRepositoryImpl> {
        override fun invoke(): VideoPlayerRepositoryImpl = VideoPlayerRepositoryImpl(exoPlayerManager(), mainDispatcher())
    }
}
