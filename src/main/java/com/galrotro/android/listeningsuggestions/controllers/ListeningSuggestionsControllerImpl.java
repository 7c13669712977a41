/*
 * Turns song-change events into show or hide calls on a notifications listener. initialize()
 * builds a BehaviorSubject pipeline that drops null songs, reports pauses, and skips songs whose
 * artist matches the last one stored in preferences. A playing song then passes through an opt-in
 * check and a Wi-Fi or connectivity check before it reaches the listener. initialize() must run
 * before onSongChanged(), because the subject only exists after it.
 * stopProvidingListeningSuggestions() calls the listener directly and leaves the pipeline and the
 * stored artist untouched.
 */
package com.galrotro.android.listeningsuggestions.controllers;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galrotro.android.listeningsuggestions.listeners.NotificationsListeningSuggestionsListener;
import com.galrotro.android.listeningsuggestions.model.SongInfo;
import com.galrotro.android.network.NetworkStatus;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.java.util.Tuple2;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public final class ListeningSuggestionsControllerImpl implements ListeningSuggestionsController {

    /**
     * Receives every outcome of the pipeline: onSongPlaying for a song that passed all checks, and
     * onSongNotPlaying for pauses, for rejected songs, and when suggestions are stopped.
     */
    final NotificationsListeningSuggestionsListener notificationsListeningSuggestionsListener;
    /**
     * Holds the last played artist, which the pipeline reads to skip repeats and writes when a new
     * artist starts playing.
     */
    final Preferences preferences;
    final UserPreferences userPreferences;
    final NetworkStatusService networkStatusService;

    /**
     * Created fresh on each initialize() call; onSongChanged() feeds whichever subject was created
     * most recently.
     */
    private BehaviorSubject<SongInfo> subject;

    /**
     * Only stores the dependencies; no subscription exists until initialize() is called.
     */
    public ListeningSuggestionsControllerImpl(NotificationsListeningSuggestionsListener notificationsListeningSuggestionsListener,
                                              Preferences preferences,
                                              UserPreferences userPreferences,
                                              NetworkStatusService networkStatusService) {

        this.notificationsListeningSuggestionsListener = notificationsListeningSuggestionsListener;
        this.preferences = preferences;
        this.userPreferences = userPreferences;
        this.networkStatusService = networkStatusService;

    }

    /**
     * Used to initialize the ListeningSuggestions controller sets rules for when the SongInfo BehaviorSubject
     * a notification should be triggered if suggestions are able to be shown
     */
    @Override
    public final void initialize() {

        // The pipeline subscribes right after creation, so the BehaviorSubject has no earlier
        // value to replay.
        subject = BehaviorSubject.create();

        // A null song, meaning the user stopped playback, is dropped here and produces no listener
        // call.
        subject.filter(new Func1<SongInfo, Boolean>() {
            @Override
            public Boolean call(SongInfo songInfo) {
                return songInfo != null;
            }
        })
                .doOnNext(new Action1<SongInfo>() {
                    @Override
                    public void call(SongInfo songInfo) {
                        // A pause is reported before the artist filter, so it reaches the listener
                        // even when the artist has not changed. For a new artist, the pause also
                        // passes the filter and takes the non-PLAYING branch below, so
                        // onSongNotPlaying is called twice.
                        if (songInfo.state == SongInfo.PlaybackState.PAUSED) {
                            notificationsListeningSuggestionsListener.onSongNotPlaying();
                        }
                    }
                })
                .filter(new Func1<SongInfo, Boolean>() {
                    @Override
                    public Boolean call(SongInfo songInfo) {
                        final String lastPlayedArtist = preferences.getLastPlayedSongArtist();

                        // Trace: if "A" is stored, a song by "A" is dropped and a song by "B"
                        // passes. If nothing is stored, every song passes. A song with a null
                        // artist also passes, since equals(null) is false.
                        if (TextUtils.isEmpty(lastPlayedArtist) || !lastPlayedArtist.equals(songInfo.artistName)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).flatMap(new Func1<SongInfo, Observable<SongInfo>>() {
                    @Override
                    public Observable<SongInfo> call(final SongInfo songInfo) {

                        // Only a PLAYING song goes through the opt-in and network checks; every
                        // other state is turned into an empty SongInfo.
                        if (songInfo.state == SongInfo.PlaybackState.PLAYING) {

                            // The artist is recorded before the opt-in and network checks. Later
                            // songs by this artist are therefore filtered out even if this one
                            // ends up with no suggestion.
                            preferences.setLastPlayedSongArtist(songInfo.artistName);

                            // The opt-in preference is read lazily, when the observable is subscribed to
                            return Observable.fromCallable(
                                    new Callable<Boolean>() {
                                        @Override
                                        public Boolean call() {
                                            return userPreferences.hasExplicitlyOptedInOrOutOfListeningSuggestions();
                                        }
                                    })
                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(Boolean hasExplicitlyOptedInOrOutOfListenSuggestions) {

                                            // If the user has opted in or out of the Listening Suggestions
                                            // feature, check the user preferences and see if Listening
                                            // suggestions should be shown
                                            if (hasExplicitlyOptedInOrOutOfListenSuggestions) {

                                                // The enabled flag is read when this step runs for
                                                // the current song, so a change to the setting
                                                // applies from the next song onward.
                                                return Observable.just(
                                                        userPreferences.isListeningSuggestionsEnabled())
                                                        .flatMap(
                                                                new Func1<Boolean, Observable<Boolean>>() {
                                                                    @Override
                                                                    public Observable<Boolean> call(Boolean isListeningSuggestionsEnabled) {

                                                                        // If the user has Listening Suggestions enabled, check
                                                                        // check and see if the user prefers suggestions only
                                                                        // on Wifi
                                                                        //
                                                                        // If the user is not on Wifi, do not send the suggestions notification
                                                                        if (isListeningSuggestionsEnabled) {

                                                                            // zip pairs the single Wi-Fi-only flag with the
                                                                            // current network status, so it emits at most one
                                                                            // pair per song.
                                                                            return Observable.zip(
                                                                                    Observable.just(userPreferences.areEventsShownOnlyOnWifi()),
                                                                                    networkStatusService.currentStatus(),
                                                                                    new Func2Tupler<Boolean, NetworkStatus>())
                                                                                    .map(
                                                                                            new Func1<Tuple2<Boolean, NetworkStatus>, Boolean>() {
                                                                                                @Override
                                                                                                public Boolean call(
                                                                                                        Tuple2<Boolean, NetworkStatus> booleanNetworkStatusTuple) {
                                                                                                    // Example: Wi-Fi-only is true and the device is on
                                                                                                    // mobile data, so mWifi is false and the result is
                                                                                                    // false. Wi-Fi-only is false and the device is
                                                                                                    // connected, so mConnected gives true.
                                                                                                    if (booleanNetworkStatusTuple.first) {
                                                                                                        return booleanNetworkStatusTuple.second.mWifi;
                                                                                                    } else {
                                                                                                        return booleanNetworkStatusTuple.second.mConnected;
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                        } else {
                                                                            // Return false.
                                                                            return Observable.just(false);
                                                                        }
                                                                    }
                                                                }
                                                        );
                                            } else {
                                                // A user who has never chosen either way gets
                                                // suggestions by default.
                                                return Observable.just(true);
                                            }
                                        }
                                    }).flatMap(new Func1<Boolean, Observable<SongInfo>>() {
                                        @Override
                                        public Observable<SongInfo> call(Boolean isListeningSuggestionsEnabled) {
                                            // A true result emits the original song, which keeps
                                            // its PLAYING state. A false result emits a fresh
                                            // SongInfo, so the subscriber's state switch still
                                            // runs rather than the song vanishing silently.
                                            if (isListeningSuggestionsEnabled) {
                                                return Observable.just(songInfo);
                                            } else {
                                                return Observable.just(new SongInfo());
                                            }
                                        }
                                    });

                        } else {
                            // Emitting a value here keeps the subscriber in charge of telling the
                            // listener that nothing is playing for non-PLAYING states.
                            return Observable.just(new SongInfo());
                        }
                    }
                })
                .subscribe(
                        new EmptySubscriber<SongInfo>() {
                            @Override
                            public void onNext(SongInfo songInfo) {
                                // PLAYING is the only state that shows suggestions; every other
                                // state, including the fresh SongInfo values emitted above, goes
                                // to onSongNotPlaying.
                                switch (songInfo.state) {
                                    case PLAYING:
                                        notificationsListeningSuggestionsListener.onSongPlaying(songInfo);
                                        break;
                                    default:
                                        notificationsListeningSuggestionsListener.onSongNotPlaying();
                                        break;
                                }
                            }
                        }
                );

    }

    /**
     * Delivers the SongInfo object to the {@link rx.subjects.BehaviorSubject}.
     *
     * @param songInfo the song information.
     */
    @Override
    public final void onSongChanged(@Nullable SongInfo songInfo) {
        // The pipeline sets no scheduler. The filters and preference reads therefore run on the
        // thread that calls this method, up to the network status lookup.
        subject.onNext(songInfo);
    }

    /**
     * Stops providing listening suggestions by telling the listener that no song is playing.
     */
    @Override
    public final void stopProvidingListeningSuggestions() {
        // This bypasses the subject, so the stored last artist stays as it is. A later song by
        // that same artist is still filtered out unless a different artist plays first.
        notificationsListeningSuggestionsListener.onSongNotPlaying();
    }
}
