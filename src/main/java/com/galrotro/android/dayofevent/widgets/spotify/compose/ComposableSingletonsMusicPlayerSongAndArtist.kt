/*
 * Holds five composable lambdas that render MusicPlayerSongAndArtist with fixed text to exercise
 * its layout: short text, long song and artist names, an empty artist, both fields empty, and
 * medium-length text with wider padding.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$MusicPlayerSongAndArtistKt` {

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        // A short title and artist with 10 dp padding give the baseline case.
        MusicPlayerSongAndArtist(
            songName = "IN THE END",
            artistName = "Linkin Park",
            modifier = Modifier.padding(10.dp),
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        // Both strings are far longer than one line; their own wording expects them to wrap onto
        // the next line.
        MusicPlayerSongAndArtist(
            songName = "IN THE END THIS IS A VERY LONG SONG NAME THAT SHOULD OVERFLOW TO THE NEXT LINE",
            artistName = "Linkin Park is a great artist and this is the artists name and it should overflow",
            modifier = Modifier.padding(10.dp),
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        // A non-empty song name with an empty artist name, to see how the layout handles a missing
        // artist.
        MusicPlayerSongAndArtist(
                songName = "IN THE END",
                artistName = "",
                modifier = Modifier.padding(10.dp),
            )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-4`: @Composable () -> Unit = @Composable {
        // Both fields are empty and the padding grows to 30 dp, showing the component with no text
        // at all.
        MusicPlayerSongAndArtist(
            songName = "",
            artistName = "",
            modifier = Modifier.padding(30.dp),
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-5`: @Composable () -> Unit = @Composable {
        // Medium-length strings, whose wording expects ellipsizing, with 30 dp padding.
        MusicPlayerSongAndArtist(
            songName = "Hello This is the best song to listen to and it should ellipsize",
            artistName = "Hey, This is the artist that made this song and its great",
            modifier = Modifier.padding(30.dp),
        )
    }
}
