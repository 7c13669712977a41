/*
 * Records a change of omnibox state as a tracking action. The constructor takes every value, there
 * are no optional fields, and validate performs no checks. buildEventProperties pairs the current
 * and previous states, each by serializedName, with the trigger and the two ids.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when the omnibox state changes.
 */
final public class TsmEventOmniboxStateChange implements TrackerAction {

    public final Long event_id;
    public final Long map_config_id;
    public final TsmEnumEventOmniboxOmniboxCurState omnibox_cur_state;
    public final TsmEnumEventOmniboxOmniboxPrevState omnibox_prev_state;
    public final TsmEnumEventOmniboxTrigger trigger;

    public TsmEventOmniboxStateChange(Long event_id, Long map_config_id, TsmEnumEventOmniboxOmniboxCurState omnibox_cur_state, TsmEnumEventOmniboxOmniboxPrevState omnibox_prev_state, TsmEnumEventOmniboxTrigger trigger) {
        this.event_id = event_id;
        this.map_config_id = map_config_id;
        this.omnibox_cur_state = omnibox_cur_state;
        this.omnibox_prev_state = omnibox_prev_state;
        this.trigger = trigger;
    }

    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        // The ids go through String.valueOf, so a null id becomes the text "null".
        map.put("event_id", String.valueOf(this.event_id));
        map.put("map_config_id", String.valueOf(this.map_config_id));
        // All three enum values are dereferenced directly, so each must be non-null or the call
        // throws NullPointerException.
        map.put("omnibox_cur_state", this.omnibox_cur_state.serializedName);
        map.put("omnibox_prev_state", this.omnibox_prev_state.serializedName);
        map.put("trigger", this.trigger.serializedName);
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:omnibox:state_change";
    }
}
