package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** List is shown. */
public final class TsmListShow implements TrackerAction {
    /** The absolute rank of the list. */
    public Long absolute_rank;

    /** Key of the list. */
    public String list_key;

    /** Type of this list. */
    public String list_style_type;

    /** The name of the list. */
    public String list_title;

    /** ID that indicates which list this screen is associated with. */
    public final String list_id;

    /**
     * The total amount of results that the call to populate the list returned.
     */
    public final Long total_results;

    /**
     * The version of the list configuration.
     */
    public Long version_id;

    /**
     * Only list_id and total_results are set here. absolute_rank, version_id, list_style_type,
     * list_key and list_title are public fields assigned afterwards.
     */
    public TsmListShow(
            final String list_id,
            final Long total_results
    ) {
        this.list_id = list_id;
        this.total_results = total_results;
    }

    /**
     * Optional fields are omitted while null. total_results is not validated, so a null one is
     * sent as the text "null".
     */
    @Override
    public final Map buildEventProperties() {
        Map<String, String> properties = new HashMap<>();

        properties.put("list_id", String.valueOf(list_id));
        if (absolute_rank != null) {
            properties.put("absolute_rank", String.valueOf(absolute_rank));
        }
        if (version_id != null) {
            properties.put("version_id", String.valueOf(version_id));
        }
        properties.put("total_results", String.valueOf(total_results));
        if (list_style_type != null) {
            // For a non-null String, String.valueOf returns the same text unchanged.
            properties.put("list_style_type", String.valueOf(list_style_type));
        }
        if (list_key != null) {
            properties.put("list_key", String.valueOf(list_key));
        }
        if (list_title != null) {
            properties.put("list_title", String.valueOf(list_title));
        }
        properties.put("schema_version", "3.8.1");

        return properties;
    }

    @Override
    public final String getActionName() {
        return "list:show";
    }

    /**
     * Only list_id is required. The other fields may be null.
     */
    @Override
    public final void validate() {
        if (list_id == null) {
            throw new IllegalStateException("Value for list_id must not be null");
        }
    }
}
