package com.galrotro.android.history.search;

import android.support.annotation.Nullable;

import java.sql.SQLException;
import java.util.List;

/**
 * Unlike RecentLocationsDao this does not extend SgBaseDao, so callers through this interface get
 * only these four methods.
 */
public interface RecentSearchesDao {

    /**
     * Returns a list of DBAutocompleteResults
     * Members will be sorted by updated_at descending
     */
    List<DBAutocompleteResult> querySearches() throws SQLException;

    /**
     * Adds a "Recent Search" to the internal listing
     */
    void addSearch(DBAutocompleteResult searchResult) throws SQLException;

    /**
     * Searches the database for an AutocompleteResult with a given id
     */
    @Nullable
    DBAutocompleteResult queryByResultId(String resultId) throws SQLException;

    /**
     * Deletes a "Recent Search" from the DB based on Result Id
     */
    int deleteSearch(DBAutocompleteResult result) throws SQLException;
}
