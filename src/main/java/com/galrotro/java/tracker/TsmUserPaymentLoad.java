package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Both validate and buildEventProperties throw. Only getActionName returns normally, so an
 * instance never yields an event.
 */
public final class TsmUserPaymentLoad implements TrackerAction {

    public TsmUserPaymentLoad() {
    }

    // edit_type is never available, so validation always fails
    @Override
    public final void validate() {
        String message = "Value for edit_type must not be null";
        throw new IllegalStateException(message);
    }

    @Override
    public final String getActionName() {
        return "user:payment:load";
    }

    // Reading the missing edit_type always fails with a NullPointerException
    @Override
    public final Map<String, String> buildEventProperties() {
        new HashMap();
        throw null;
    }
}
