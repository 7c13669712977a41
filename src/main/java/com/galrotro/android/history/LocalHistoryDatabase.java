/*
 * Gives access to the two recent-history DAOs, one for recent locations and one for recent
 * searches.
 */
package com.galrotro.android.history;

import com.galrotro.android.history.location.RecentLocationsDao;
import com.galrotro.android.history.search.RecentSearchesDao;

public interface LocalHistoryDatabase{

    RecentLocationsDao getRecentLocationsDao();

    RecentSearchesDao getRecentSearchesDao();
}
