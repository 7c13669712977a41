package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Tracks a click on an item within a list. In the case of a carousel with multiple lists, use this within each list with the corresponding list properties.
 * </p>
 */
public final class TsmListViewClick implements TrackerAction {

    /**
     * The action name is a fixed string and does not depend on any field value.
     */
    @Override
    public final String getActionName() {
        return "list_view:click";
    }

    /**
     * <p>
     * The identifier of a list object.
     * </p>
     */
    public String list_id;

    /**
     * <p>
     * An alphanumeric value that uniquely identifies the view component in a UI. Keys should be unique within an application. They should follow the component &gt; module/surface &gt; platform convention. For example, the key for a 'Recommendations' component on 'GDP surface on web',  would be 'Recommendations_GDP_Web'.
     * </p>
     */
    public String list_key;

    /**
     * <p>
     * The list title.
     * </p>
     */
    public String list_title;

    /**
     * <p>
     * The unique id of the item object that was clicked.
     * </p>
     */
    public String item_list_id;

    /**
     * <p>
     * Component key of the clicked item.
     * </p>
     */
    public String item_list_key;

    /**
     * <p>
     * The string title of the item object that was clicked.
     * </p>
     */
    public String item_list_title;

    /**
     * <p>
     * Search query/keyword text entered in the search bar to filter results.
     * </p>
     */
    public String list_query;

    /**
     * <p>
     * The position of a list item within the total number of list items in that view. Ranking starts from the upmost left position, and counts up every feature card.
     * </p>
     */
    public Long absolute_rank;

    /**
     * <p>
     * The position of the list item within a child list/carousel within a parent main list/carousel.
     * </p>
     */
    public Long relative_rank;

    /**
     * <p>
     * The position of the parent list/carousel of the child carousel, starting from the top.
     * </p>
     */
    public Long parent_rank;

    /**
     * <p>
     * The maximum number of items in the list/carousel that could be seen by a user.
     * </p>
     */
    public Long max_items_in_view;

    /**
     * No field is required, so an instance with every field null passes and still yields ui_origin
     * and schema_version.
     */
    @Override
    public final void validate() {}

    @Override
    public final Map buildEventProperties() {
        // A field left null is omitted from the map rather than sent, so a missing key means the
        // value was never set.
        Map eventProperties = new HashMap<>();
        if (list_id != null) {
            eventProperties.put("list_id", list_id);
        }
        if (list_key != null) {
            eventProperties.put("list_key", list_key);
        }
        if (list_title != null) {
            eventProperties.put("list_title", list_title);
        }
        if (item_list_id != null) {
            eventProperties.put("item_list_id", item_list_id);
        }
        if (item_list_key != null) {
            eventProperties.put("item_list_key", item_list_key);
        }
        if (item_list_title != null) {
            eventProperties.put("item_list_title", item_list_title);
        }
        // ui_origin is not a field here: every click built by this class reports "browse",
        // whatever list it came from.
        eventProperties.put("ui_origin", "browse");
        if (list_query != null) {
            eventProperties.put("list_query", list_query);
        }
        if (absolute_rank != null) {
            // Ranks are sent as decimal strings, so every value in the map is a String; an
            // absolute_rank of 12 becomes "12".
            eventProperties.put("absolute_rank", String.valueOf(absolute_rank));
        }
        if (relative_rank != null) {
            eventProperties.put("relative_rank", String.valueOf(relative_rank));
        }
        if (parent_rank != null) {
            eventProperties.put("parent_rank", String.valueOf(parent_rank));
        }
        // No range check is made against the ranks; any Long, including zero or a negative value,
        // is sent as is.
        if (max_items_in_view != null) {
            eventProperties.put("max_items_in_view", String.valueOf(max_items_in_view));
        }
        // Added whatever fields are set. HashMap keeps no insertion order, so where a put sits in
        // this method does not change the output.
        eventProperties.put("schema_version", "1.2.1");
        return eventProperties;
    }
}
