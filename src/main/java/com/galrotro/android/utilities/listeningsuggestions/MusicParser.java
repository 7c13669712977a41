/*
 * Turns an intent's extras into a SongInfo: a missing or empty "artist" extra yields null,
 * otherwise the name is stored and the "playing" extra sets the playback state.
 */
package com.galrotro.android.utilities.listeningsuggestions;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galrotro.android.listeningsuggestions.model.SongInfo;

public final class MusicParser {

    private MusicParser() {
        throw new AssertionError("no new instances");
    }

    @Nullable
    public static SongInfo getPlayOrPausedSongInfoFromIntent(Intent intent) {
        SongInfo songInfo = getSongInfoWithArtistName(intent.getStringExtra("artist"));

        if (songInfo != null) {
            // A missing "playing" extra counts as false, which gives PAUSED.
            songInfo.state = intent.getBooleanExtra("playing", false)
                    ? SongInfo.PlaybackState.PLAYING
                    : SongInfo.PlaybackState.PAUSED;
        }

        return songInfo;
    }

    @Nullable
    public static SongInfo getSongInfoWithArtistName(@Nullable String artistName) {
        // TextUtils.isEmpty treats null and "" alike, so both give null.
        if (TextUtils.isEmpty(artistName)) {
            return null;
        }

        SongInfo songInfo = new SongInfo();
        songInfo.artistName = artistName;
        return songInfo;
    }
}
