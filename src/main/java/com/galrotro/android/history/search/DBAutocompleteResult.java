/*
 * ORMLite row for one recent search, served by RecentSearchesDaoImpl. The expiration column holds
 * epoch milliseconds, and RecentSearchesDaoImpl treats a null expiration as never expiring.
 */
package com.galrotro.android.history.search;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.android.db.BaseTable;

import java.util.Date;

@DatabaseTable(tableName = DBAutocompleteResult.TABLE_NAME, daoClass = RecentSearchesDaoImpl.class)
public class DBAutocompleteResult extends BaseTable{
    public static final String TABLE_NAME = "dbautocompleteresult";

    public static final String COLUMN_RESULT = "result";
    public static final String COLUMN_EXPIRATION = "expiration";
    public static final String COLUMN_RESULT_ID = "resultId";

    /**
     * Indexed for the lookups and deletes by result id in RecentSearchesDaoImpl.
     */
    @DatabaseField(columnName = COLUMN_RESULT_ID, index = true)
    public String resultId;

    /**
     * Written and read through AutocompleteResultPersister as JSON text.
     */
    @DatabaseField(columnName = COLUMN_RESULT, persisterClass = AutocompleteResultPersister.class)
    public AutocompleteResult result;

    //Store dates as longs
    @DatabaseField(columnName = COLUMN_EXPIRATION, dataType = DataType.DATE_LONG)
    public Date expiration;
}
