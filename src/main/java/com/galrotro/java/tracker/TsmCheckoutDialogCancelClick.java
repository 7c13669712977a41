package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmCheckoutDialogCancelClick implements TrackerAction {
    /**
     * Throws on every call and reports cancel_choice as missing.
     */
    @Override
    public final void validate() {
        throw new IllegalStateException("Value for cancel_choice must not be null");
    }

    @Override
    public final Map buildEventProperties() {
        new HashMap();
        // The cancel choice is never set, so building the properties always fails
        throw null;
    }

    /**
     * The action name is colon-separated: checkout:dialog:cancel:click.
     */
    @Override
    public final String getActionName() {
        return "checkout:dialog:cancel:click";
    }
}
