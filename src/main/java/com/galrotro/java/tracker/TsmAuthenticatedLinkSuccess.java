/*
 * Describes the authenticated_link:success tracker event for a target and UI origin given at
 * construction. The map holds target, ui_origin as its serialized name, and schema_version
 * "2.0.0".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmAuthenticatedLinkSuccess implements TrackerAction {
    public final TsmEnumAuthenticatedLinkUiOrigin ui_origin;

    public final String target;

    public TsmAuthenticatedLinkSuccess(String target, TsmEnumAuthenticatedLinkUiOrigin ui_origin) {
        this.target = target;
        this.ui_origin = ui_origin;
    }

    @Override
    public String getActionName() {
        return "authenticated_link:success";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        // String.valueOf keeps a null target out of the map as a null value by turning it into
        // "null"; validate throws for that case instead.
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
