/*
 * Describes a list:click event whose four public fields are all optional and are set by the caller
 * after construction. buildEventProperties adds only the fields that are non-null, plus a fixed
 * schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmListClick implements TrackerAction {
    public String list_query;

    public Long rank;

    public String search_query;

    public TsmEnumListUiOrigin ui_origin;

    /**
     * Nothing is checked, since every field may be absent.
     */
    @Override
    public final void validate() {
    }

    @Override
    public final String getActionName() {
        return "list:click";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // Each field is read once into a local, so its null check and its put see the same value.
        String listQuery = this.list_query;
        Long rank = this.rank;
        String searchQuery = this.search_query;
        TsmEnumListUiOrigin uiOrigin = this.ui_origin;
        Map<String, String> map = new HashMap();
        if (listQuery != null) {
            map.put("list_query", listQuery);
        }

        if (rank != null) {
            // Unboxes rank, then formats it as decimal text, so 42 becomes "42".
            long rankValue = rank;
            map.put("rank", String.valueOf(rankValue));
        }

        if (searchQuery != null) {
            map.put("search_query", searchQuery);
        }

        if (uiOrigin != null) {
            // Sends the enum's wire string rather than its constant name.
            map.put("ui_origin", uiOrigin.serializedName);
        }

        map.put("schema_version", "3.1.0");
        return map;
    }
}
