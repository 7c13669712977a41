/*
 * Shows and updates one status-bar notification in response to song playback, always under the
 * same fixed id. When the user has not yet opted in or out, onSongPlaying shows an opt-in prompt,
 * limited by a stored date. When they have opted in, it asks the API for events by the playing
 * artist near the last cached location, keeps the first event and passes it to the observer from
 * getAugmentedSongInfoObserver, which builds the event notification. The track and untrack
 * callbacks fetch the event by id, change its tracked state through TrackedEvents and redraw the
 * same notification through refreshNotificationTrackingState. songSubscription holds the running
 * lookup and subscription holds the wait for login; each is unsubscribed before it is replaced.
 */
package com.galrotro.android.listeningsuggestions.listeners;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.IdRes;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.auth.AuthErrorSubscriber;
import com.galrotro.android.image.FadeEdgesPicassoTransform;
import com.galrotro.android.listeningsuggestions.broadcastreceivers.ListeningSuggestionsNotificationsActionReceiver;
import com.galrotro.android.listeningsuggestions.model.SongInfo;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.tracking.LoggedOutTracking;
import com.galrotro.android.tracking.TrackedEvents;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.EventUtils;
import com.galrotro.android.utilities.StringReplaceBuilder;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.TrackedEvent;
import com.galrotro.api.model.Venue;
import com.galrotro.api.model.response.EventsResponse;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TsmEnumUserEventUiOrigin;
import com.galrotro.java.tracker.TsmUserEventTrack;
import com.galrotro.java.tracker.TsmUserEventUntrack;
import com.galrotro.maps.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class NotificationsListeningSuggestionsListenerImpl implements
		NotificationsListeningSuggestionsListener {
	static final String TAG = NotificationsListeningSuggestionsListenerImpl.class.getSimpleName();
	/**
	 * Every notification posted or cancelled here uses this single id, so each new one replaces
	 * whatever is showing and removeNotificationIfShowing clears any of them.
	 */
	private static final int CURRENTLY_PLAYING_NOTIFICATION_ID = -23434;
	final Context context;
	private final NotificationManager notificationManager;
	private final UserPreferences userPreferences;
	private final Preferences preferences;
	private final Picasso picasso;
	private final GalroTroApiV2 apiV2;
	private final RxSchedulerFactory rxSchedulerFactory;
	private final GeoLocationProvider geoLocationProvider;
	final AuthController authController;
	final Logger logger;
	private final LoggedOutTracking loggedOutTracking;
	private final Analytics analytics;
	/**
	 * Wait for an auth user started by showEventActivityAndPromptLogin; unsubscribed there before
	 * each new wait begins.
	 */
	private Subscription subscription;
	/**
	 * Event lookup started by onSongPlaying; unsubscribed when the next song starts or playback
	 * stops, so a late response for an old song is dropped.
	 */
	private Subscription songSubscription;

	public NotificationsListeningSuggestionsListenerImpl(
			Context context,
			NotificationManager notificationManager,
			UserPreferences userPreferences,
			Preferences preferences,
			Picasso picasso,
			GalroTroApiV2 apiV2,
			RxSchedulerFactory rxSchedulerFactory,
			GeoLocationProvider geoLocationProvider,
			AuthController authController,
			Logger logger,
			Analytics analytics,
			LoggedOutTracking loggedOutTracking
	) {
		this.context = context;
		this.notificationManager = notificationManager;
		this.userPreferences = userPreferences;
		this.preferences = preferences;
		this.picasso = picasso;
		this.apiV2 = apiV2;
		this.rxSchedulerFactory = rxSchedulerFactory;
		this.geoLocationProvider = geoLocationProvider;
		this.authController = authController;
		this.logger = logger;
		this.loggedOutTracking = loggedOutTracking;
		this.analytics = analytics;
	}

	@Override
	public final void onSongPlaying(SongInfo songInfo) {
		// Runs before the preference checks, so even the opted-out and prompt branches stop a
		// pending lookup for the previous song.
		RxUtils.safeUnsubscribe(songSubscription);
		// Three outcomes: opted in runs the event lookup, opted out does nothing more (the current
		// notification stays), and no choice yet may show the opt-in prompt.
		if (userPreferences.hasExplicitlyOptedInOrOutOfListeningSuggestions()) {
			if (userPreferences.isListeningSuggestionsEnabled()) {
				// The old notification is cleared before the request starts, so nothing about the
				// previous song stays up while the lookup runs or if it finds nothing.
				removeNotificationIfShowing();

				String artistName = songInfo.artistName;
				GeoLocation lastMemCachedLocation = geoLocationProvider.getLastMemCachedLocation();
				// Both coordinates are null together when no location is cached, which is also the
				// only case where ignoreLatLon is set.
				Double lat = lastMemCachedLocation == null ? null : lastMemCachedLocation.getLat();
				Double lon = lastMemCachedLocation == null ? null : lastMemCachedLocation.getLon();
				// Only sent when there is no location; otherwise left out of the request
				Boolean ignoreLatLon = lastMemCachedLocation == null ? Boolean.TRUE : null;

				// The request times out after 5 seconds. The chain then keeps only a non-empty
				// list, takes its first event and pairs it with whether that event is already
				// tracked.
				songSubscription = CallMapper.fromCallCompat(this.apiV2.eventsForListeningSuggestions(
						artistName,
						lat,
						lon,
						ignoreLatLon
				)).timeout(5, TimeUnit.SECONDS).toObservable()
						.map(new Func1<EventsResponse, ArrayList<Event>>() {
							@Override
							public ArrayList<Event> call(EventsResponse eventsResponse) {
								return (ArrayList<Event>) eventsResponse.events;
							}
						})
						.filter(new Func1<ArrayList<Event>, Boolean>() {
							@Override
							public Boolean call(ArrayList<Event> events) {
								// An empty list ends the stream with no value, so the observer
								// never posts and the notification cleared above stays gone.
								return !events.isEmpty();
							}
						})
						.map(new Func1<ArrayList<Event>, Event>() {
							@Override
							public Event call(ArrayList<Event> recentEvents) {
								// Only the first event of the response is used. Its position is
								// what picks it; nothing else is compared.
								return recentEvents.get(0);
							}
						})
						.map(new Func1<Event, TrackedEvent>() {
							@Override
							public TrackedEvent call(Event event) {
								return new TrackedEvent(
										event,
										TrackedEvents.isTrackingEvent(context, event)
								);
							}
						})
						.subscribeOn(rxSchedulerFactory.api())
						.onErrorReturn(
								new Func1<Throwable, TrackedEvent>() {
									@Override
									public TrackedEvent call(Throwable throwable) {
										return new TrackedEvent(null, false);
									}
								}
						)
						.filter(
								new Func1<TrackedEvent, Boolean>() {
									@Override
									public Boolean call(TrackedEvent trackedEvent) {
										return !(trackedEvent.event == null);
									}
								}
						)
						.doOnError(
								new Action1<Throwable>() {
									@Override
									public void call(Throwable throwable) {
										removeNotificationIfShowing();
									}
								}
						)
						.observeOn(rxSchedulerFactory.api())
						.subscribe(getAugmentedSongInfoObserver());
			}
		} else {
			// The prompt shows if it has never been shown, or if it was last shown on a date that
			// DateHelper.isDateBeforeToday treats as earlier than today.
			boolean shouldShowOptInNotification = true;
			Date latestTimeListeningSuggestionsOnboardingNotificationShown = preferences.getLatestTimeListeningSuggestionsOnboardingNotificationShown();
			if (latestTimeListeningSuggestionsOnboardingNotificationShown != null) {
				shouldShowOptInNotification = DateHelper.isDateBeforeToday(latestTimeListeningSuggestionsOnboardingNotificationShown);
			}

			if (shouldShowOptInNotification) {
				removeNotificationIfShowing();
				Date now = new Date();
				// The date is stored before posting, so another song later the same day skips the
				// prompt even if posting fails.
				preferences.setLatestTimeListeningSuggestionsOnboardingNotificationShown(now);

				// Uses DEFAULT_ALL for sound, vibration and lights. The event notification instead
				// is low priority and silent.
				Notification notification = new NotificationCompat.Builder(context)
						.setSmallIcon(R.drawable.ic_notification)
						.setDefaults(Notification.DEFAULT_ALL)
						.setWhen(now.getTime())
						.setAutoCancel(true)
						.build();

				// A tap on the body broadcasts to the receiver with the notification id and the
				// artist name as the title.
				Intent seeOnboardingDialogIntent = new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
				seeOnboardingDialogIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_ONBOARDING_SEE_ONBOARDING_DIALOG");
				seeOnboardingDialogIntent.putExtra("com.galrotro.android.extraKeys.LISTENING_SUGGESTIONS_NOTIFICATION_ID", CURRENTLY_PLAYING_NOTIFICATION_ID);
				seeOnboardingDialogIntent.putExtra("com.galrotro.android.extraKeys.LISTENING_SUGGESTIONS_NOTIFICATION_TITLE", songInfo.artistName);
				// Every PendingIntent here uses request code 0 with FLAG_UPDATE_CURRENT. They stay
				// apart only because their actions differ; an intent with the same action replaces
				// the extras of the one before it.
				PendingIntent contentIntent = PendingIntent.getBroadcast(
						context,
						0,
						seeOnboardingDialogIntent,
						PendingIntent.FLAG_UPDATE_CURRENT
				);
				// Assigning contentView on the built notification replaces the default layout the
				// builder would produce.
				notification.contentView = buildNotificationSmallContentView(
						songInfo.artistName,
						contentIntent
				);

				RemoteViews notificationBigContentView = buildNotificationBigContentView(songInfo.artistName, contentIntent);

				// The accept and decline buttons carry only the notification id, which lets the
				// receiver cancel this notification after recording the choice.
				Intent enableIntent = new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
				enableIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_ONBOARDING_ACCEPT");
				enableIntent.putExtra("com.galrotro.android.extraKeys.LISTENING_SUGGESTIONS_NOTIFICATION_ID", CURRENTLY_PLAYING_NOTIFICATION_ID);
				PendingIntent enabledListeningSuggestionsIntent =
						PendingIntent.getBroadcast(
								context,
								0,
								enableIntent,
								PendingIntent.FLAG_UPDATE_CURRENT
						);
				notificationBigContentView.setOnClickPendingIntent(
						R.id.button_enable,
						enabledListeningSuggestionsIntent
				);

				Intent disableIntent = new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
				disableIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_ONBOARDING_DECLINE");
				disableIntent.putExtra("com.galrotro.android.extraKeys.LISTENING_SUGGESTIONS_NOTIFICATION_ID", CURRENTLY_PLAYING_NOTIFICATION_ID);
				PendingIntent disabledListeningSuggestionsIntent =
						PendingIntent.getBroadcast(
								context,
								0,
								disableIntent,
								PendingIntent.FLAG_UPDATE_CURRENT
						);
				notificationBigContentView.setOnClickPendingIntent(
						R.id.button_disable,
						disabledListeningSuggestionsIntent
				);

				// In the prompt the subtitle is the last visible line, so it gets the bottom
				// padding.
				addBottomPadding(notificationBigContentView, R.id.subtitle);
				notification.bigContentView = notificationBigContentView;

				notificationManager.notify(
						CURRENTLY_PLAYING_NOTIFICATION_ID,
						notification
				);
			}
		}
	}

	/**
	 * Returns a new observer on each call. Both the song lookup and
	 * refreshNotificationTrackingState use it. onNext expects a non-null event: the lookup filters
	 * out null events, and the other callers build their TrackedEvent from an event they fetched.
	 */
	private Observer<TrackedEvent> getAugmentedSongInfoObserver() {
		return new EmptySubscriber<TrackedEvent>() {
			@Override
			public void onNext(TrackedEvent trackedEvent) {
				final Event event = trackedEvent.event;

				// Low priority with no sound or vibration, so redraws after tracking or untracking
				// replace the notification silently.
				Notification notification = new NotificationCompat.Builder(context)
						.setSmallIcon(R.drawable.ic_notification)
						.setPriority(NotificationCompat.PRIORITY_LOW)
						.setSound(null)
						.setVibrate(null)
						.setAutoCancel(true)
						.build();

				Intent launchEventFromCurrentlyPlayingNotificationIntent =
						new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
				// The class loader lets the receiver unparcel the Event that the IntentFactory
				// helper puts in the extras.
				launchEventFromCurrentlyPlayingNotificationIntent.setExtrasClassLoader(Event.class.getClassLoader());
				launchEventFromCurrentlyPlayingNotificationIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_CURRENTLY_PLAYING_SEE_EVENT");
				IntentFactory.addListeningSuggestionsCurrentlyPlayingActionExtras(launchEventFromCurrentlyPlayingNotificationIntent, event);
				PendingIntent contentIntent = PendingIntent.getBroadcast(
						context,
						0,
						launchEventFromCurrentlyPlayingNotificationIntent,
						PendingIntent.FLAG_UPDATE_CURRENT
				);

				// With a lowest price, the subtitle becomes the string resource filled with the
				// price text (formatted with no decimals) as its first argument and the formatted
				// date as its second. With no price, the subtitle is only the formatted date.
				BigDecimal eventLowestPrice = event.getStats().lowestPrice;
				String subtitle = DateHelper.DATE_TIME_FORMAT_LISTENING_SUGGESTIONS.get().format(event.getDatetimeLocal());
				if (eventLowestPrice != null) {
					String lowestPriceText = CurrencyUtil.INSTANCE.getNoDecimalCurrencyFormat().format(eventLowestPrice);
					subtitle = context.getString(
							R.string.notification_listening_suggestions_currently_playing_subtitle,
							lowestPriceText,
							subtitle
					);
				}

				// The small view gets the short title and the subtitle. The big view is built
				// separately below with the same subtitle.
				RemoteViews notificationSmallContentView = buildNotificationSmallContentView(
						event.getShortTitle(),
						contentIntent
				);
				notificationSmallContentView.setTextViewText(
						R.id.subtitle,
						subtitle
				);
				notification.contentView = notificationSmallContentView;

				RemoteViews notificationBigContentView = buildCurrentlyPlayingNotificationBigContentView(
						event,
						subtitle,
						contentIntent,
						trackedEvent.isTracked
				);
				notification.bigContentView = notificationBigContentView;

				notificationManager.notify(
						CURRENTLY_PLAYING_NOTIFICATION_ID,
						notification
				);
			}
		};
	}

	/**
	 * Reuses the prompt layout with new roles: button_enable becomes a "see more details" button
	 * that opens the content intent, and exactly one of button_disable or button_loading is shown,
	 * as track or as untrack depending on isEventTracked.
	 */
	private RemoteViews buildCurrentlyPlayingNotificationBigContentView(Event event, String subtitle, final PendingIntent contentIntent, boolean isEventTracked) {
		RemoteViews notificationBigContentView = buildNotificationBigContentView(
				event.getShortTitle(),
				contentIntent
		);

		try {
			FadeEdgesPicassoTransform.Builder transformBuilder = new FadeEdgesPicassoTransform.Builder(context);
			transformBuilder.outerColorRes = R.color.details_image_background;
			transformBuilder.contentAlpha = 0.4F;
			transformBuilder.leftGradientWidth = 0.65f;
			transformBuilder.rightGradientWidth = 0.35f;
			// The synchronous get() blocks the calling thread until the image is loaded and
			// transformed. Only IOException is caught; in that case the image view keeps what the
			// layout gives it.
			Bitmap bitmap = picasso.load(
					event.getImage()
			).transform(
					transformBuilder.build()
			).get();
			notificationBigContentView.setImageViewBitmap(
					R.id.image,
					bitmap
			);
		} catch (IOException e) {
			// Leave the image unset if it can't be loaded
		}

		notificationBigContentView.setOnClickPendingIntent(R.id.button_enable, contentIntent);
		notificationBigContentView.setTextViewText(
				R.id.button_enable,
				context.getString(R.string.notification_listening_suggestions_see_more_details)
		);
		notificationBigContentView.setTextViewCompoundDrawables(
				R.id.button_enable,
				R.drawable.ic_more,
				0,
				0,
				0
		);

		// Already tracked: the track button is hidden and button_loading, wired to the untrack
		// action, is shown. Its text is not set here, so it comes from the layout.
		if (isEventTracked) {
			notificationBigContentView.setViewVisibility(R.id.button_disable, View.GONE);
			notificationBigContentView.setViewVisibility(R.id.button_loading, View.VISIBLE);

			Intent untrackLsEventFromCurrentlyPlayingNotificationIntent =
					new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
			untrackLsEventFromCurrentlyPlayingNotificationIntent.setExtrasClassLoader(Event.class.getClassLoader());
			untrackLsEventFromCurrentlyPlayingNotificationIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_CURRENTLY_PLAYING_UNTRACK_EVENT");
			IntentFactory.addListeningSuggestionsCurrentlyPlayingActionExtras(untrackLsEventFromCurrentlyPlayingNotificationIntent, event);
			notificationBigContentView.setOnClickPendingIntent(
					R.id.button_loading,
					PendingIntent.getBroadcast(
							context,
							0,
							untrackLsEventFromCurrentlyPlayingNotificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT
					)
			);
		} else {
			// Both visibilities are set in each branch so the result does not depend on the
			// layout's defaults.
			notificationBigContentView.setViewVisibility(R.id.button_loading, View.GONE);
			notificationBigContentView.setViewVisibility(R.id.button_disable, View.VISIBLE);
			notificationBigContentView.setTextViewCompoundDrawables(
					R.id.button_disable,
					R.drawable.ic_tracked,
					0,
					0,
					0
			);
			notificationBigContentView.setTextViewText(
					R.id.button_disable,
					context.getString(R.string.notification_listening_suggestions_track_event)
			);

			// A separate action name keeps this PendingIntent distinct from the content and
			// untrack intents, even though all of them use request code 0.
			Intent trackLsEventFromCurrentlyPlayingNotificationIntent =
					new Intent(context, ListeningSuggestionsNotificationsActionReceiver.class);
			trackLsEventFromCurrentlyPlayingNotificationIntent.setExtrasClassLoader(Event.class.getClassLoader());
			trackLsEventFromCurrentlyPlayingNotificationIntent.setAction("com.galrotro.android.actions.LISTENING_SUGGESTIONS_CURRENTLY_PLAYING_TRACK_EVENT");
			IntentFactory.addListeningSuggestionsCurrentlyPlayingActionExtras(trackLsEventFromCurrentlyPlayingNotificationIntent, event);
			notificationBigContentView.setOnClickPendingIntent(
					R.id.button_disable,
					PendingIntent.getBroadcast(
							context,
							0,
							trackLsEventFromCurrentlyPlayingNotificationIntent,
							PendingIntent.FLAG_UPDATE_CURRENT
					)
			);
		}

		notificationBigContentView.setTextViewText(
				R.id.subtitle,
				subtitle
		);
		// location is made visible only in this variant. The prompt never sets its visibility.
		notificationBigContentView.setViewVisibility(R.id.location, View.VISIBLE);

		// The venue must be non-null. Its name and display location fill the "venue_name" and
		// "venue_location" placeholders in the location string.
		Venue venue = event.getVenue();
		CharSequence eventLocation = StringReplaceBuilder.from(
				context,
				R.string.notification_listening_suggestions_currently_playing_location
		).replace(
				"venue_name",
				venue.getName()
		).replace(
				"venue_location",
				venue.getDisplayLocation()
		).build();
		notificationBigContentView.setTextViewText(
				R.id.location,
				eventLocation.toString()
		);
		// Here location is the last line, so the padding goes on it instead of on the subtitle as
		// in the prompt.
		addBottomPadding(notificationBigContentView, R.id.location);
		return notificationBigContentView;
	}

	/**
	 * Both builders create a new RemoteViews, set the title and attach contentIntent to the
	 * content area. Callers then set the rest.
	 */
	private RemoteViews buildNotificationSmallContentView(String notificationTitle, PendingIntent contentIntent) {
		RemoteViews notificationSmallContentView = new RemoteViews(
				context.getPackageName(),
				R.layout.notification_listening_suggestions_small
		);
		notificationSmallContentView.setTextViewText(R.id.title, notificationTitle);
		notificationSmallContentView.setOnClickPendingIntent(R.id.content, contentIntent);
		return notificationSmallContentView;
	}

	private RemoteViews buildNotificationBigContentView(String notificationTitle, PendingIntent contentIntent) {
		RemoteViews notificationBigContentView = new RemoteViews(
				context.getPackageName(),
				R.layout.notification_listening_suggestions_big
		);
		notificationBigContentView.setTextViewText(R.id.title, notificationTitle);
		notificationBigContentView.setOnClickPendingIntent(R.id.content, contentIntent);
		return notificationBigContentView;
	}

	private void addBottomPadding(RemoteViews bigContentView, @IdRes int viewId) {
		// Pads only the bottom, by 20dp converted to pixels by ViewUtils.dpToPx. Any padding the
		// layout set on the other sides is replaced with 0.
		bigContentView.setViewPadding(viewId, 0, 0, 0, (int) ViewUtils.dpToPx(context, 20));
	}

	@Override
	public final void onSongNotPlaying() {
		// The lookup is unsubscribed first, so a response still in flight cannot post after the
		// cancel.
		RxUtils.safeUnsubscribe(songSubscription);
		removeNotificationIfShowing();
	}

	@Override
	public final void onCurrentlyPlayingNotificationEventTracked(final int notificationId, final long eventId, final String notificationTitle) {
		// getEventObservable delivers on the main scheduler. If the fetch fails, onNext is never
		// called and nothing happens.
		Observable<Event> eventObservable = getEventObservable(eventId);
		eventObservable.subscribe(new EmptySubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				final Context context = NotificationsListeningSuggestionsListenerImpl.this.context;

				// Marked as tracked from the start, so after a successful track the redraw shows
				// the untrack button.
				final TrackedEvent trackedEvent = new TrackedEvent(event, true);

				// Read before the login check. It is passed on only in the logged-in branch.
				AccessToken accessToken = authController.peekAccessToken();

				if (authController.isLoggedIn()) {
					// If the event is already tracked, nothing happens: no analytics and no
					// redraw.
					if (!TrackedEvents.isTrackingEvent(context, event)) {
						TsmUserEventTrack trackEvent = new TsmUserEventTrack(event.id, EventUtils.hasImage(event));
						trackEvent.lowest_price = event.stats.lowestPrice;
						trackEvent.ui_origin = TsmEnumUserEventUiOrigin.NOTIFICATION;
						// The analytics event is sent before the request, so it is recorded even
						// when tracking later fails.
						analytics.track(trackEvent);

						TrackedEvents.addTrackedEvent(context, accessToken, trackedEvent)
								.subscribeOn(rxSchedulerFactory.io())
								.observeOn(rxSchedulerFactory.main())
								.subscribe(
										new AuthErrorSubscriber() {
											@Override
											public void onNext(Object t) {
												refreshNotificationTrackingState(trackedEvent);
											}

											@Override
											public void onUnauthorized() {
												// On an unauthorized response the user is logged out
												// and sent down the logged-out path, which opens the
												// event screen and redraws the notification once an
												// auth user arrives.
												authController.logOut();

												showEventActivityAndPromptLogin(
														notificationId,
														trackedEvent,
														context,
														notificationTitle
												);
											}

											@Override
											public void onGeneralError(Throwable e) {
												logger.e(
														TAG,
														"Unable to track event",
														e
												);
											}
										}
								);
					}
				} else {
					showEventActivityAndPromptLogin(
							notificationId,
							trackedEvent,
							context,
							notificationTitle
					);
				}
			}
		});
	}

	/**
	 * Runs the same observer as the song lookup on the api scheduler, which the synchronous image
	 * load needs. It reposts under the shared id even if the song has stopped.
	 */
	final void refreshNotificationTrackingState(TrackedEvent trackedEvent) {
		Observable.just(trackedEvent)
				.observeOn(rxSchedulerFactory.api())
				.subscribe(getAugmentedSongInfoObserver());
	}

	/**
	 * Records the event in loggedOutTracking, starts waiting for an auth user and opens the event
	 * screen right away. The notification is redrawn only after login.
	 */
	final void showEventActivityAndPromptLogin(
			final int notificationId,
			final TrackedEvent trackEvent,
			Context context,
			String notificationTitle
	) {
		loggedOutTracking.add(trackEvent.event);
		RxUtils.safeUnsubscribe(subscription);
		// Errors are turned into null, which the action ignores, so a failed auth stream ends the
		// wait without a redraw. Each non-null AuthUser redraws using the tracked state the caller
		// built.
		subscription = authController.authUserUpdates()
				.onErrorReturn(
                        new Func1<Throwable, AuthUser>() {
                            @Override
                            public AuthUser call(Throwable throwable) {
                                return null;
                            }
                        }
                )
				.subscribeOn(rxSchedulerFactory.io())
				.observeOn(rxSchedulerFactory.main())
				.subscribe(
						new Action1<AuthUser>() {
							@Override
							public void call(AuthUser authUser) {
								if (authUser != null) {
									refreshNotificationTrackingState(trackEvent);
								}
							}
						}
				);
		// Wrapped with the notification id, title and two fixed labels, then sent at once instead
		// of being attached to a notification. The extra flag marks the screen as opened to log in
		// and track from this notification.
		PendingIntent viewEventIntent = IntentFactory.wrapNotificationContentIntent(context, notificationId, IntentFactory.getEventActivityIntent(
				context,
				trackEvent.event.id
		).putExtra("com.galrotro.android.extraKeys.extras.LOGIN_AND_TRACK_EVENT_FROM_LISTENING_SUGGESTIONS_CURRENTLY_PLAYING_NOTIFICATION", true),
				PendingIntent.FLAG_UPDATE_CURRENT, notificationTitle, "Listening Suggestions", "ls-view-event");
		try {
			// A CanceledException is ignored, so the screen simply does not open.
			viewEventIntent.send();
		} catch (PendingIntent.CanceledException e) {
			// Nothing to open if the intent was cancelled
		}
	}

	@Override
	public final void onCurrentlyPlayingNotificationEventUntracked(final int notificationId, final long eventId, final String notificationTitle) {
		Observable<Event> eventObservable = getEventObservable(eventId);
		eventObservable.subscribe(new EmptySubscriber<Event>() {
			@Override
			public void onNext(Event event) {
				// Marked as untracked, so after a successful untrack the redraw shows the track
				// button.
				final TrackedEvent trackedEvent = new TrackedEvent(event, false);

				AccessToken accessToken = authController.peekAccessToken();

				// Only acts if the event is currently tracked. Otherwise there is no analytics, no
				// request and no redraw.
				if (TrackedEvents.isTrackingEvent(context, event)) {
					TsmUserEventUntrack untrackEvent = new TsmUserEventUntrack(event.id, EventUtils.hasImage(event));
					untrackEvent.lowest_price = event.stats.lowestPrice;
					untrackEvent.ui_origin = TsmEnumUserEventUiOrigin.NOTIFICATION;
					analytics.track(untrackEvent);

					TrackedEvents.removeTrackedEvent(context, accessToken, trackedEvent)
							.subscribeOn(rxSchedulerFactory.io())
							.observeOn(rxSchedulerFactory.main())
							.subscribe(
									new AuthErrorSubscriber() {
										@Override
										public void onNext(Object t) {
											refreshNotificationTrackingState(trackedEvent);
										}

										@Override
										public void onUnauthorized() {
											// Unlike tracking, an unauthorized untrack only logs
											// out: there is no login prompt and no redraw.
											authController.logOut();
										}

										@Override
										public void onGeneralError(Throwable e) {
											logger.e(TAG, "Unable to untrack event", e);
										}
									}
							);
				}
			}
		});
	}

	private Observable<Event> getEventObservable(long eventId) {
		// The request runs on the api scheduler and results come back on the main scheduler. The
		// track and untrack requests started from them then move to io.
		Single<Event> eventSingle = CallMapper.fromCallCompat(this.apiV2.event(eventId));
		Observable<Event> eventObservable = eventSingle.toObservable().first()
				.subscribeOn(rxSchedulerFactory.api()).observeOn(rxSchedulerFactory.main());
		return eventObservable;
	}

	final void removeNotificationIfShowing() {
		// NotificationManager.cancel does nothing if no notification with this id is showing, so
		// callers may call it freely.
		notificationManager.cancel(CURRENTLY_PLAYING_NOTIFICATION_ID);
	}
}
