package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Both validate and buildEventProperties throw. Only getActionName returns normally, so an
 * instance never yields an event.
 */
public final class TsmUserPayoutMethodEditError implements TrackerAction {

    public TsmUserPayoutMethodEditError() {
    }

    // method is never available, so validation always fails
    @Override
    public final void validate() {
        String message = "Value for method must not be null";
        throw new IllegalStateException(message);
    }

    @Override
    public final String getActionName() {
        return "user:payout:method:edit:error";
    }

    // Reading the missing method always fails with a NullPointerException
    @Override
    public final Map<String, String> buildEventProperties() {
        new HashMap();
        throw null;
    }
}
