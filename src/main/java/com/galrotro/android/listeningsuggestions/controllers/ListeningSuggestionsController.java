package com.galrotro.android.listeningsuggestions.controllers;

import android.support.annotation.Nullable;

import com.galrotro.android.listeningsuggestions.model.SongInfo;

/**
 * Callers must run initialize before onSongChanged. A null song is an accepted value and marks
 * that playback stopped.
 */
public interface ListeningSuggestionsController {

    /**
     * Initialize the controller with its observers and listeners.
     */
    public void initialize();

    /**
     * Notify the controller that the user started playing a different song or when the song is paused.
     *
     * @param songInfo The {@link SongInfo} that represents the current song playing on the device
     * or null for when the user stops playing a song.
     */
    public void onSongChanged(@Nullable SongInfo songInfo);

    /**
     * Notify the controller to stop delivering suggestions.
     */
    public void stopProvidingListeningSuggestions();

}
