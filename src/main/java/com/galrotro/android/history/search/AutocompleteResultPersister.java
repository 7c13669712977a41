/*
 * Stores an AutocompleteResult in a single long text column as JSON and rebuilds it on read.
 * ORMLite reads the column as a raw string with resultToSqlArg, then sqlArgToJava parses it with a
 * Gson that picks the concrete AutocompleteResult subclass from its ResultType. On write,
 * javaToSqlArg turns the object back into JSON with the same Gson.
 */
package com.galrotro.android.history.search;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;
import com.galrotro.android.adapters.autocomplete.AutocompleteDefaultResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteEventResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteListResult;
import com.galrotro.android.adapters.autocomplete.AutocompletePerformerResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteResult;
import com.galrotro.android.adapters.autocomplete.AutocompleteVenueResult;
import com.galrotro.api.gson.PolymorphicTypeAdapterFactory;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.model.discovery.ListResourceArguments;
import com.galrotro.api.model.discovery.ListResourceArgumentsDeserializer;

import java.sql.SQLException;

public class AutocompleteResultPersister extends BaseDataType {

    /**
     * ORMLite obtains persister instances through the static getSingleton method when a field
     * names this class as its persisterClass.
     */
    private static final AutocompleteResultPersister SINGLETON = new AutocompleteResultPersister();

    public static AutocompleteResultPersister getSingleton() {
        return SINGLETON;
    }

    /**
     * Maps PERFORMER, EVENT, VENUE and LIST to their result subclasses and registers
     * AutocompleteDefaultResult as the default subtype; ListResourceArguments values inside a
     * result go through their own deserializer.
     */
    private Gson gson = GalroTroGson.getBaseGsonBuilder()
            .registerTypeAdapterFactory(
                    PolymorphicTypeAdapterFactory
                            .of(AutocompleteResult.class, AutocompleteResult.ResultType.class)
                            .registerSubtype(AutocompletePerformerResult.class, AutocompleteResult.ResultType.PERFORMER)
                            .registerSubtype(AutocompleteEventResult.class, AutocompleteResult.ResultType.EVENT)
                            .registerSubtype(AutocompleteVenueResult.class, AutocompleteResult.ResultType.VENUE)
                            .registerSubtype(AutocompleteListResult.class, AutocompleteResult.ResultType.LIST)
                            .registerDefaultSubtype(AutocompleteDefaultResult.class)
            )
            .registerTypeAdapter(ListResourceArguments.class, new ListResourceArgumentsDeserializer())
            .create();

    public AutocompleteResultPersister() {
        // LONG_STRING makes the column a long text column for the JSON, and the class array ties
        // this persister to AutocompleteResult fields.
        super(SqlType.LONG_STRING, new Class[]{AutocompleteResult.class});
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // Default values from annotations are passed through unchanged as strings.
        return defaultStr;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        // The stored string must be JSON that this Gson can read as an AutocompleteResult.
        return gson.fromJson(((String) sqlArg), AutocompleteResult.class);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        return gson.toJson(javaObject);
    }
}
