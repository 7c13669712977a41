/*
 * Small checks on an Event: whether its primary performer exists and has an image, and whether its
 * visible-until time has already passed.
 */
package com.galrotro.android.utilities;

import com.galrotro.api.model.Event;

import java.util.Date;

public final class EventUtils {
    private EventUtils() {
        throw new AssertionError("No new instances");
    }

    public static boolean hasImage(Event event) {
        return event.getPrimaryPerformer() != null && event.getPrimaryPerformer().hasImage();
    }

    public static boolean isExpired(Event event) {
        // A cutoff equal to the current time does not count as expired.
        return event.visibleUntilUtc.before(new Date());
    }
}
