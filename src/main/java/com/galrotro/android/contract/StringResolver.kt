package com.galrotro.android.contract

import androidx.annotation.StringRes

/**
 * A generic interface for resolving Android resource for a given id
 */
interface StringResolver {
    /**
     * Returns the resolved string for the given id
     */
    fun resolveString(@StringRes stringRes: Int): String
}
