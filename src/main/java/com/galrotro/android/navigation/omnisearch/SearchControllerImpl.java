/*
 * Decides whether omni search is on by asking the client for the group assigned in one experiment,
 * recording participation, and comparing the group with a single name.
 */
package com.galrotro.android.navigation.omnisearch;

import com.galrotro.android.sevenpack.SevenpackClient;

public final class SearchControllerImpl implements SearchController {

    private SevenpackClient sevenpackClient;

    public SearchControllerImpl(final SevenpackClient sevenpackClient) {
        this.sevenpackClient = sevenpackClient;
    }

    @Override
    public final boolean isOmniSearchEnabled() {
        //  OmniSearch experiment
        String groupName = "bucket_legacy_search";  // default group
        String experimentName = "android_app_omnisearch";
        // The legacy group name is passed as the default; only a result equal to
        // "bucket_omnisearch" enables the feature.
        groupName = sevenpackClient.getBucket(experimentName, groupName);
        sevenpackClient.participate(experimentName);
        // The constant comes first in equals, so a null group gives false instead of throwing.
        return "bucket_omnisearch".equals(groupName);
    }
}
