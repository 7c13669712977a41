/*
 * Describes the entrance:deeplink tracker event. route is fixed by the constructor, while
 * referrer, source, platform and the two ids are public mutable fields filled in afterwards.
 * validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEntranceDeeplink implements TrackerAction {
    public final String route;

    public String referrer;

    public TsmEnumEntranceSource source;

    public TsmEnumEntrancePlatform platform;

    public Long event_id;

    public Long performer_id;

    public TsmEntranceDeeplink(String route) {
        this.route = route;
    }

    @Override
    public String getActionName() {
        return "entrance:deeplink";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        // route is put as given, unlike the optional fields below, which are skipped when null.
        map.put("route", route);
        if (referrer != null) map.put("referrer", referrer);
        if (source != null) map.put("source", source.toString());
        if (platform != null) map.put("platform", platform.toString());
        // Ids are sent as decimal strings, so an event_id of 42 becomes "42".
        if (event_id != null) map.put("event_id", String.valueOf(event_id));
        if (performer_id != null) map.put("performer_id", String.valueOf(performer_id));
        map.put("schema_version", "1.6.6");

        return map;
    }

    @Override
    public void validate() {}
}
