package com.galrotro.android.rx

import android.database.Cursor

/**
 * Runs a query and hands back its cursor, or null when the provider returned none.
 */
fun interface QueryDelegate {
    fun invoke(): Cursor?
}
