/*
 * An ORMLite data type that stores an Android Uri field as its string form in a STRING column.
 * javaToSqlArg writes toString(), resultToSqlArg reads the column's string, and sqlArgToJava
 * rebuilds the Uri with Uri.parse, so the Uri round-trips through its text. getSingleton returns
 * one shared instance.
 */
package com.galrotro.android.ticket.db.persister;

import android.net.Uri;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.field.types.BaseDataType;
import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Stores a {@link Uri} column as its string form.
 */
public class UriPersister extends BaseDataType {

    private static final UriPersister SINGLETON = new UriPersister();

    public static UriPersister getSingleton() {
        return SINGLETON;
    }

    public UriPersister() {
        super(SqlType.STRING, new Class[]{Uri.class});
    }

    @Override
    public Object parseDefaultString(FieldType fieldType, String defaultStr) throws SQLException {
        return defaultStr;
    }

    @Override
    public Object resultToSqlArg(FieldType fieldType, DatabaseResults results, int columnPos) throws SQLException {
        return results.getString(columnPos);
    }

    @Override
    public Object sqlArgToJava(FieldType fieldType, Object sqlArg, int columnPos) throws SQLException {
        // Uri.parse does not validate its input, so any stored string comes back as a Uri without
        // an error being raised here.
        return Uri.parse((String) sqlArg);
    }

    @Override
    public Object javaToSqlArg(FieldType fieldType, Object javaObject) throws SQLException {
        return javaObject.toString();
    }
}
