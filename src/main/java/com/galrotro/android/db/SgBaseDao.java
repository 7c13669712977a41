package com.galrotro.android.db;

import com.j256.ormlite.dao.Dao;

/**
 * {@link Dao} whose object IDs are {@link Long}.
 */
public interface SgBaseDao<T> extends Dao<T, Long> {}
