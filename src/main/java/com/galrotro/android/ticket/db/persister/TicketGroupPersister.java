/*
 * An ORMLite data type that stores a TicketGroup field as JSON text in a LONG_STRING column. On
 * write, javaToSqlArg turns the object into JSON with the shared standard Gson. On read,
 * resultToSqlArg takes the column's string and sqlArgToJava parses it back into a TicketGroup.
 * getSingleton hands out one shared instance.
 */
package com.galrotro.android.ticket.db.persister;

import com.google.gson.Gson;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.model.tickets.TicketGroup;

import java.sql.SQLException;

/**
 * Stores a {@link TicketGroup} column as its JSON text.
 */
public class TicketGroupPersister extends BaseDataType {

    private static final TicketGroupPersister SINGLETON = new TicketGroupPersister();

    public static TicketGroupPersister getSingleton() {
        return SINGLETON;
    }

    /**
     * The same Gson serialises and parses, so both directions use the same field mapping.
     */
    private final Gson gson = GalroTroGson.INSTANCE.getStandardGson();

    public TicketGroupPersister() {
        super(SqlType.LONG_STRING, new Class[]{TicketGroup.class});
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        // The default is kept as raw text and is not parsed as JSON here.
        return defaultStr;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        // Gson returns null for a null string, so a null column gives a null TicketGroup.
        return gson.fromJson((String) sqlArg, TicketGroup.class);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        return gson.toJson(javaObject);
    }
}
