/*
 * Stateless singleton Func1 that turns an Event into a one-item Observable of its image, by
 * delegating to PerformerHeaderView.eventImage and casting the argument to Event.
 */
package com.galrotro.android.ui.views;

import com.galrotro.api.model.Event;

import rx.functions.Func1;

public final class EventToImageObservable implements Func1 {
    private static final EventToImageObservable instance = new EventToImageObservable();

    private EventToImageObservable() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return PerformerHeaderView.eventImage((Event) obj);
    }
}
