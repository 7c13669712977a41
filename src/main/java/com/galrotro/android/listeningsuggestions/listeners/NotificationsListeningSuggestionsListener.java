/*
 * Callback contract for reporting whether a song is playing and for tracking or untracking
 * currently-playing notification events, each tagged with loaded item count, item id and provider.
 */
package com.galrotro.android.listeningsuggestions.listeners;

import com.galrotro.android.listeningsuggestions.model.SongInfo;

public interface NotificationsListeningSuggestionsListener {
  void onSongPlaying(final SongInfo songInfo);

  void onSongNotPlaying();

  void onCurrentlyPlayingNotificationEventTracked(final int totalLoadedItems,
      final long currentlyPlayingId, final String provider);

  void onCurrentlyPlayingNotificationEventUntracked(final int totalLoadedItems,
      final long currentlyPlayingId, final String provider);
}
