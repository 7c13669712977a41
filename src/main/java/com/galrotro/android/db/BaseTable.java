/*
 * Base ORMLite entity that gives each table a generated Long id plus creation and update
 * timestamps, stored as epoch milliseconds. save stamps updatedAt and then inserts or updates the
 * row through the given DAO.
 */
package com.galrotro.android.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.sql.SQLException;
import java.util.Date;

public class BaseTable {

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_UPDATED_AT = "updatedAt";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true, index = true) public Long _id;

    /**
     * Set when the object is built, so a new row records the moment the object was created, not
     * the moment it was saved.
     */
    @DatabaseField(columnName = COLUMN_CREATED_AT, dataType = DataType.DATE_LONG) public Date createdAt = new Date(System.currentTimeMillis());

    @DatabaseField(columnName = COLUMN_UPDATED_AT, dataType = DataType.DATE_LONG) public Date updatedAt;

    public BaseTable() {
        // Empty constructor for ORMLite's use.
    }

    public <T extends BaseTable> void save(Dao<T, Long> itemDao) throws SQLException {
        // The unchecked cast assumes the DAO's type matches this object's class. A mismatched DAO
        // fails only at run time.
        performSave((T) this, itemDao);
    }

    private <T extends BaseTable> void performSave(T item, Dao<T, Long> itemDao) throws SQLException {
        updatedAt = new Date(System.currentTimeMillis());
        // createOrUpdate inserts when _id is null or not found in the table and updates the row
        // otherwise. On insert, the generated id is written back into _id.
        itemDao.createOrUpdate(item);
    }
}
