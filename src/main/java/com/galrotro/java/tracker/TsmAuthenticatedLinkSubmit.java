/*
 * Describes the authenticated_link:submit tracker event, which has the same two constructor-set
 * fields and the same property layout as the error and success events. Only the action name
 * differs.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmAuthenticatedLinkSubmit implements TrackerAction {
    public final TsmEnumAuthenticatedLinkUiOrigin ui_origin;

    public final String target;

    public TsmAuthenticatedLinkSubmit(String target, TsmEnumAuthenticatedLinkUiOrigin ui_origin) {
        this.target = target;
        this.ui_origin = ui_origin;
    }

    @Override
    public String getActionName() {
        return "authenticated_link:submit";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        // A null target would appear as the string "null" here; the null case is rejected only in
        // validate, by an IllegalStateException.
        map.put("target", String.valueOf(target));
        map.put("ui_origin", ui_origin.toString());
        map.put("schema_version", "2.0.0");

        return map;
    }

    @Override
    public void validate() {
        if (target == null) throw new IllegalStateException("Value for target must not be null");
    }
}
