/*
 * Describes a recoupment warning show event whose single optional field, an origin, is set after
 * construction.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRecoupmentWarningShow implements TrackerAction {
    public TsmEnumUserRecoupmentWarningUiOrigin ui_origin;

    public TsmUserRecoupmentWarningShow() {
    }

    /**
     * No check is made, as ui_origin is optional.
     */
    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "user:recoupment:warning:show";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // ui_origin is sent only when set; schema_version always.
        Map<String, String> map = new HashMap();
        // Sends the wire string, so PUBLIC_SALE yields "public_sale".
        if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
        map.put("schema_version", "1.0.0");
        return map;
    }
}
