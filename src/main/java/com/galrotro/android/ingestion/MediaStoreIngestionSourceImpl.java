/*
 * Media-store ingestion source: it reads the device's audio artists and sends them to the API as
 * performers to connect. "Authenticated" here means a dialog-accepted flag kept in memory and in
 * SharedPreferences. onDialogAccepted() sets that flag, and clearUserData(), which
 * performDisconnect() calls, resets it. Connecting combines the artist list, the user id and the
 * access token before making one API call.
 */
package com.galrotro.android.ingestion;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.galrotro.android.AndroidVersions;
import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.ingestion.mediastore.MediaStoreAuthActivity;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.performeringestion.PerformerIngestionArtist;
import com.galrotro.api.model.performeringestion.PerformerIngestionArtistBody;
import com.galrotro.api.model.performeringestion.PerformerIngestionService;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TsmEnumUserServiceConnectServiceType;
import com.galrotro.java.tracker.TsmUserServiceConnectSelect;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

final class MediaStoreIngestionSourceImpl extends BasePerformerIngestionSource implements MediaStoreIngestionSource {

	/**
	 * Java runs this initialiser after the super constructor call, so it reads whatever
	 * preferences that constructor stored, once per instance.
	 */
	private boolean mDialogAccepted = sharedPreferences
      .getBoolean(getKeySavedDialogAccepted(), false);
	
  protected MediaStoreIngestionSourceImpl(Context context, PerformerIngestionManagerImpl ingestionManger, AuthController authController, GalroTroApiV2 api, SharedPreferences sharedPreferences, Analytics analytics) {
    super(context, ingestionManger, authController, api, sharedPreferences, analytics);
	}
	/**
	 * Whether or not this service is available for the current platform.
	 */
	@Override
	public boolean isAvailable() {
		return AndroidVersions.isAtLeastMarshmallow();
	}
	@Override
	public boolean isAuthenticated() {
		return mDialogAccepted;//For the media store, there's no authentication the best we can do is block the user from syncing until they've read the dialog at least once
	}
	@Override
	public void startAuthenticationFlow(Context activity) {
		// Only opens the dialog screen; isAuthenticated() turns true later, when
		// onDialogAccepted() is called.
		activity.startActivity(new Intent(activity,MediaStoreAuthActivity.class));
		analytics.logScreen("Connect Media Store", null, null);
		analytics.track(new TsmUserServiceConnectSelect(TsmEnumUserServiceConnectServiceType.MUSIC_LIBRARY));
	}
	@Override
	public CharSequence getDisplayName() {
		return context.getString(R.string.service_name_media_store);
	}
	@Override
	public Drawable getDisplayIcon() {
		return context.getResources().getDrawable(R.drawable.ic_storage_black_48px);
	}
	@Override
	public PerformerIngestionService getService() {
		return PerformerIngestionService.MEDIA_STORE;
	}
	@Override
	public Observable<Object> performConnect() {
		// The inner zip wraps the artist list and user id into a body; the outer zip pairs that
		// body with the access token through Func2Tupler. The flatMap then passes pair.second and
		// pair.first, in that order, to connectIngestedArtists.
		return
        Observable
            .zip(
              Observable
                  .zip(Observable.fromCallable(() -> {
										//Get Uri of MediaStore artists
										Uri uri = android.provider.MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI;
										//Make a resolver from our context
										ContentResolver cr = context.getContentResolver();
										//String array of columns we're interested in
										final String[] columns = new String[]{
                        android.provider.MediaStore.Audio.Artists._ID,
												android.provider.MediaStore.Audio.Artists.ARTIST,
												android.provider.MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
												android.provider.MediaStore.Audio.Artists.NUMBER_OF_ALBUMS};
										//Init Cursor
										Cursor c = null;

										// Stays empty when the query returns null or no rows, so
										// an empty body is sent.
										List<PerformerIngestionArtist> artists = new ArrayList<>();
										// The finally block closes the cursor even if mapping a
										// row throws.
										try {
											//Query resolver and get filled cursor
											c = cr.query(uri,columns,null,null,null);

											//If valid
											if(null != c && c.moveToFirst()) {
												//Add first artist
                        artists.add(ingestionArtistFrom(c));
												//Add rest
												while(c.moveToNext())artists.add(ingestionArtistFrom(c));
											}
										}
										finally {
											if(c != null) c.close();
										}
										// fromCallable defers the query until subscription, not
										// until performConnect() is called.
										return artists;
									}),
                  sgUserId(),
                  (list, userId) -> new PerformerIngestionArtistBody(userId, list)
              ),
              sgAccessToken(),
              new Func2Tupler<>()
          )
          .flatMap(pair -> CallMapper.fromCallCompat(api.connectIngestedArtists(pair.second, pair.first)).toObservable());
	}
	private static String getKeySavedDialogAccepted(){
		return "dialog_accept:"+PerformerIngestionService.MEDIA_STORE.name();
	}
	@Override
	public void onDialogAccepted() {
		// The flag is set before the event is published, so listeners calling isAuthenticated()
		// see true; apply() persists the change asynchronously.
		mDialogAccepted = true;
		sharedPreferences.edit().putBoolean(getKeySavedDialogAccepted(),true).apply();
		publishAuthenticationCompleteEvent();
	}
	/**
	 * Indexes follow the columns array: 0 id, 1 name, 2 track count, 3 album count. Note the
	 * constructor takes album count before track count.
	 */
	private static PerformerIngestionArtist ingestionArtistFrom(Cursor cursor) {
		long id = cursor.getLong(0);
		String artist = cursor.getString(1);
		int track_count = cursor.getInt(2);
		int album_count = cursor.getInt(3);
		return new PerformerIngestionArtist(id, artist, album_count,track_count );
	}

  /**
   * Holds the two zipped values for the disconnect call.
   */
  static final class DisconnectAuth {
    final Integer sgUserId;
    final AccessToken sgAccessToken;

    private DisconnectAuth(Integer sgUserId, AccessToken sgAccessToken) {
      this.sgUserId = sgUserId;
      this.sgAccessToken = sgAccessToken;
    }
  }

	@Override
	public Observable<Object> performDisconnect() {
		// Runs when the method is called, before subscription, so local state is cleared even if
		// the API call later fails or is never subscribed.
		clearUserData();
    return Observable
        .zip(
            sgUserId(), sgAccessToken(), DisconnectAuth::new
        )
        .flatMap(disconnectAuth -> CallMapper.fromCallCompat(api.disconnectIngestedArtists(disconnectAuth.sgUserId, disconnectAuth.sgAccessToken)).toObservable());
	}
	@Override
	protected void clearUserData() {
		super.clearUserData();
		mDialogAccepted = false;
		sharedPreferences.edit().putBoolean(getKeySavedDialogAccepted(),false).apply();
	}
  /**
   * These helpers pass through whatever authController emits.
   */
  private Observable<AccessToken> sgAccessToken() {
    return authController.accessToken();
  }

  private Observable<Integer> sgUserId() {
    return authController.sgUserId();
  }
}
