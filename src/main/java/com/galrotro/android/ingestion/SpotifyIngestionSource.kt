/*
 * Defines the Spotify ingestion source type and the Spotify authorization scopes that are
 * requested.
 */
package com.galrotro.android.ingestion

interface SpotifyIngestionSource : PerformerIngestionSource {

    companion object {
        /**
         * The scopes requested for Spotify.
         */
        val SPOTIFY_AUTH_SCOPE = arrayOf(
            "user-library-read",
            "playlist-read-private",
            "user-top-read",
            "user-follow-read"
        )
    }
}
