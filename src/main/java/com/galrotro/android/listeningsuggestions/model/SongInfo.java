/*
 * Mutable song description: an artist name and a playback state that starts at DEFAULT.
 */
package com.galrotro.android.listeningsuggestions.model;

public final class SongInfo {
  public enum PlaybackState {
    DEFAULT,
    PAUSED,
    PLAYING
  }

  public String artistName;
  public PlaybackState state = PlaybackState.DEFAULT;
}
