/*
 * Contract for asking whether the omni search variant is turned on.
 */
package com.galrotro.android.navigation.omnisearch;

public interface SearchController {
    boolean isOmniSearchEnabled();
}
