/*
 * Handles the broadcasts sent when a user taps or dismisses a notification. onReceive reads a
 * wrapped navigation intent from the broadcast and a notification id from that wrapped intent, and
 * returns early if either one or the action is missing. It then injects its fields if needed. On
 * an open action it acknowledges the new-events notification, logs and tracks the open, and starts
 * the wrapped activity. On a dismiss action it only acknowledges.
 */
package com.galrotro.android.notification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.java.tracker.TsmEntrancePush;
import com.galrotro.java.tracker.TsmNotificationOpen;

import javax.inject.Inject;

public class NotificationIntentReceiver extends android.support.v4.content.WakefulBroadcastReceiver {
    public static final String TAG = NotificationIntentReceiver.class.getSimpleName();

    @Inject
    public SgNotifications notifications;

    @Inject
    Analytics analytics;

    @Override
    public void onReceive(Context context, Intent intent) {

        String intentAction = intent.getAction();
        // The wrapped intent is what gets launched on open and what carries the notification
        // extras, so without it there is nothing to route or track.
        Intent navigationIntent = intent.getParcelableExtra("com.galrotro.android.extraKeys.INTENT");

        if (navigationIntent == null) {
            return;
        }

        // -1 is the default when the id extra is absent, so it serves as the "no id" marker tested
        // below.
        int notificationId = navigationIntent.getIntExtra("com.galrotro.android.extra.NOTIFICATION_ID", -1);

        if (TextUtils.isEmpty(intentAction) || notificationId == -1) {
            return;
        }

        // Fields are set only by member injection, which happens here on the first broadcast an
        // instance handles. Testing analytics alone works because the injector sets both fields
        // together.
        if (analytics == null) {
            DaggerUtils.getMainComponent(context).inject(this);
        }

        switch (intentAction) {
            case "com.galrotro.android.intent.action.NOTIFICATION_OPEN":

                // Acknowledge new events notification
                notifications.acknowledgeSingleNewOrMultipleNewEventsNotification();

                // add the task stack routing flags to the intent we send with the pending intent
                navigationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Track notification open events
                String notificationType = navigationIntent.getStringExtra("com.galrotro.android.extra.NOTIFICATION_TYPE");
                String notificationTag = navigationIntent.getStringExtra("com.galrotro.android.extra.NOTIFICATION_TAG");

                // An empty or missing tag falls back to the type, so a notification with type "X"
                // and no tag is tracked with tag "X".
                if (TextUtils.isEmpty(notificationTag)) {
                    notificationTag = notificationType;
                }

                String notificationTitle = navigationIntent.getStringExtra("com.galrotro.android.extra.NOTIFICATION_TITLE");

                analytics.logEvent(null, "Notification", "open", notificationType, null);

                // The route comes from the broadcast's own data, not the wrapped intent. The
                // entrance event is tracked only when a route exists, while the open event below
                // records it even when it is null.
                if (intent.getDataString() != null) {
                    analytics.track(new TsmEntrancePush(intent.getDataString()));
                }
                TsmNotificationOpen notificationOpen = new TsmNotificationOpen(
                    Analytics.getTsmEnumNotificationNotificationTypeFromStringType(notificationType));
                notificationOpen.notification_tag = notificationTag;
                notificationOpen.route = intent.getDataString();
                analytics.track(notificationOpen);

                // Launching from a receiver context needs the new-task flag added above, otherwise
                // Android refuses to start the activity.
                context.startActivity(navigationIntent);
                break;

            // Any other action matches no case and the broadcast is ignored.
            case "com.galrotro.android.intent.action.NEW_EVENT_NOTIFICATION_DISMISS":
                // Acknowledge new events notification
                notifications.acknowledgeSingleNewOrMultipleNewEventsNotification();
                break;
        }
    }
}
