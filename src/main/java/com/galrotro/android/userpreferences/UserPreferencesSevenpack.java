/*
 * Supplies the listing sort method, preferring the value stored in Preferences and otherwise
 * falling back to a bucket from the Sevenpack client for the
 * "android_app_default_listings_sort_v2" experiment.
 */
package com.galrotro.android.userpreferences;

import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.maps.helper.ListingSortMethod;
import com.galrotro.maps.util.UserPreferenceDelegate;

public abstract class UserPreferencesSevenpack implements UserPreferenceDelegate {

    public final Preferences preferences;

    public final SevenpackClient sevenpackClient;


    public UserPreferencesSevenpack(Preferences preferences, SevenpackClient sevenpackClient) {

        this.preferences = preferences;
        this.sevenpackClient = sevenpackClient;

    }

    @Override
    public ListingSortMethod getListingSortMethod() {

        ListingSortMethod listingSortMethod = preferences.getListingSortMethod();
        if (listingSortMethod == null) {
            // The second argument is the default bucket name; the result is never written back to
            // preferences, so every call without a stored value repeats the lookup and participate
            // call.
            String bucket = sevenpackClient.getBucket("android_app_default_listings_sort_v2", "control_sort_by_deal_score");
            sevenpackClient.participate("android_app_default_listings_sort_v2");
            // Only "sort_by_price" selects price; any other bucket, including the default
            // "control_sort_by_deal_score", falls through to deal score.
            if (bucket.equals("sort_by_price")) {
                return ListingSortMethod.SORT_BY_PRICE;
            } else {
                listingSortMethod = ListingSortMethod.SORT_BY_DEAL_SCORE;
            }
        }

        return listingSortMethod;
    }
}
