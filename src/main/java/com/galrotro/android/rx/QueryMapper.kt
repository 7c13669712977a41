package com.galrotro.android.rx

import android.database.Cursor

/**
 * Converts a row of data from a cursor into an object that can be used throughout our
 * application.
 */
fun interface QueryMapper<T> {

    /**
     * Converts all data in a row into a Contact object and returns that object.
     *
     * @param c  Cursor containing all columns -- the user has to specify to include them in
     * the query.
     * @returns a Contact based on the cursor provided.
     */
    fun map(c: Cursor): T
}
