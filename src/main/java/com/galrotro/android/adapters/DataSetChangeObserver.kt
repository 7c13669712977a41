/*
 * Its only callback, onChanged, throws NullPointerException whenever it is called.
 */
package com.galrotro.android.adapters

import android.database.DataSetObserver

public class DataSetChangeObserver : DataSetObserver() {
    public override fun onChanged() {
        throw NullPointerException()
    }
}
