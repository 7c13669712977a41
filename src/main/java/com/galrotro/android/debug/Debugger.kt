/*
 * Contract with a single no-argument initialize() call that returns nothing.
 */
package com.galrotro.android.debug

interface Debugger {
    fun initialize()
}
