/*
 * Describes the drawer:click tracker event for one drawer entry given at construction; validate
 * checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmDrawerClick implements TrackerAction {
    public final TsmEnumDrawerDisplayValue display_value;

    public TsmDrawerClick(TsmEnumDrawerDisplayValue display_value) {
        this.display_value = display_value;
    }

    @Override
    public String getActionName() {
        return "drawer:click";
    }

    @Override
    public Map buildEventProperties() {
        Map map = new HashMap();

        // toString on the enum gives its serialized name, so MY_TICKETS is sent as "My Tickets".
        map.put("display_value", display_value.toString());
        map.put("schema_version", "1.0.0");

        return map;
    }

    @Override
    public void validate() {}
}
