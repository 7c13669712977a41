/*
 * ORMLite column type that keeps a Location as JSON text. On write, javaToSqlArg serializes the
 * object with this class's Gson. On read, resultToSqlArg takes the column as a plain string and
 * sqlArgToJava parses that string back into a Location.
 */
package com.galrotro.android.history.location;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.model.Location;

import java.sql.SQLException;

/**
 * Stores a DBLocation's Location as JSON text, the way AutocompleteResultPersister stores results.
 */
public class LocationPersister extends BaseDataType {

    private static final LocationPersister SINGLETON = new LocationPersister();

    public static LocationPersister getSingleton() {
        return SINGLETON;
    }

    /**
     * Writing and reading share this one Gson, so a stored value is parsed with the same
     * configuration that produced it.
     */
    private Gson gson = GalroTroGson.getBaseGsonBuilder().create();

    public LocationPersister() {
        // The column is declared as long text, so JSON of any length fits.
        super(SqlType.LONG_STRING, new Class[]{Location.class});
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // The default text is returned as it is, not parsed into a Location.
        return defaultStr;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        return gson.fromJson(((String) sqlArg), Location.class);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        return gson.toJson(javaObject);
    }
}
