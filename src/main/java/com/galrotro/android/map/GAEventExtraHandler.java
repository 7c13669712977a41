/*
 * Supplies an event taken from the launching intent's extras instead of loading one. The event and
 * the hidden flag are read once in the constructor and then served from fields.
 */
package com.galrotro.android.map;

import android.content.Intent;

import com.galrotro.android.navigation.EventExtraHandler;
import com.galrotro.domain.common.model.event.Event;

import io.reactivex.Single;

public class GAEventExtraHandler implements EventExtraHandler {

    public final Event event;
    public final boolean isHiddenEvent;

    public GAEventExtraHandler(final Intent intent) {
        event = intent.getParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT");
        // Defaults to false when the intent lacks the hidden-event extra.
        isHiddenEvent = intent.getBooleanExtra("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT", false);
    }

    @Override
    public void requestEvent() {
    }

    @Override
    public Single<Event> event() {
        // Emits the stored event, or fails the Single with IllegalStateException when the event
        // extra was absent.
        return event != null ? Single.just(event)
                : Single.<Event>error(new IllegalStateException("Intent has no event extra"));
    }

    @Override
    public void setErrorStateDelegate(final ErrorStateDelegate delegate) {
    }

    @Override
    public boolean isHiddenEvent() {
        return isHiddenEvent;
    }
}
