/*
 * Declares the recent-locations operations: list rows newest first, add a row, and look up one row
 * by locationId, giving null when none matches.
 */
package com.galrotro.android.history.location;

import android.support.annotation.Nullable;

import com.galrotro.android.db.SgBaseDao;

import java.sql.SQLException;
import java.util.List;

public interface RecentLocationsDao extends SgBaseDao<DBLocation> {

    List<DBLocation> queryLocations() throws SQLException;

    void addLocation(DBLocation dbLocation) throws SQLException;

    @Nullable
    DBLocation queryLocationById(Long locationId) throws SQLException;
}
