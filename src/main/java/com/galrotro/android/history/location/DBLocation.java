/*
 * ORMLite row for one recently used location, stored in table dblocation and served by
 * RecentLocationsDaoImpl.
 */
package com.galrotro.android.history.location;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.galrotro.android.db.BaseTable;
import com.galrotro.api.model.Location;

@DatabaseTable(tableName = DBLocation.TABLE_NAME, daoClass = RecentLocationsDaoImpl.class)
public class DBLocation extends BaseTable{
    public static final String TABLE_NAME = "dblocation";

    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_LOCATION_ID = "locationId";

    /**
     * Indexed because queryLocationById looks rows up by this column.
     */
    @DatabaseField(columnName = COLUMN_LOCATION_ID, index = true)
    public Long locationId;

    /**
     * Stored through LocationPersister rather than a built-in column type.
     */
    @DatabaseField(columnName = COLUMN_LOCATION, persisterClass = LocationPersister.class)
    public Location location;
}
