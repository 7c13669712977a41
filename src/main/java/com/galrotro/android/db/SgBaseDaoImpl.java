/*
 * ORMLite DAO base keyed by Long ids. Each constructor passes straight to BaseDaoImpl, taking a
 * class alone, a class with a connection source, or a prebuilt table config.
 */
package com.galrotro.android.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class SgBaseDaoImpl<T> extends BaseDaoImpl<T, Long> {

    /**
     * With no connection source, ORMLite requires one to be set and the DAO initialized before
     * use.
     */
    public SgBaseDaoImpl(Class<T> dataClass) throws SQLException {
        super(dataClass);
    }

    public SgBaseDaoImpl(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public SgBaseDaoImpl(ConnectionSource connectionSource,
                            DatabaseTableConfig<T> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
