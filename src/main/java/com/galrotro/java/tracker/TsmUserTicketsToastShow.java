package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 * Sends the same properties and schema_version as TsmUserTicketsToastDismiss; only the action name
 * differs.
 */
public final class TsmUserTicketsToastShow implements TrackerAction {

    /**
     * The UI origin of the action.
     */
    public final TsmEnumToastUiOrigin ui_origin;
    /**
     * The type of toast notification shown to the user
     */
    public final TsmEnumUserTicketsToastToastType toast_type;
    /**
     * User-friendly display for the toast notification shown to the user
     */
    public final String display_value;
    /**
     * Actor party ID associated with the toast.
     */
    public Long party_id;

    public TsmUserTicketsToastShow(
        final TsmEnumToastUiOrigin ui_origin,
        final TsmEnumUserTicketsToastToastType toast_type,
        final String display_value
    ) {
        {this.ui_origin=ui_origin;}
        {this.toast_type=toast_type;}
        {this.display_value=display_value;}
    }

    @Override
    public final Map buildEventProperties() {
        HashMap map = new HashMap();
        // ui_origin and toast_type must be non-null, because reading serializedName on null throws
        // NullPointerException and validate checks neither.
        map.put("ui_origin", this.ui_origin.serializedName);
        if ( this.party_id != null ) { map.put("party_id", String.valueOf(this.party_id)); }
        map.put("toast_type", this.toast_type.serializedName);
        // A null display_value would become the text "null", which is why validate checks it.
        map.put("display_value", String.valueOf(this.display_value));
        map.put("schema_version", "1.0.6");
        return map;
    }

    @Override
    public final String getActionName() {
        return "user:tickets:toast:show";
    }

    @Override
    public final void validate() {
        if ( this.display_value == null ) {
            throw new IllegalStateException("Value for display_value must not be null");
        }
    }

}
