/*
 * Holds a reference to the activity and declares no behaviour of its own.
 */
package com.galrotro.android.ui.activities

internal class NoTicketsStateListener(
    private val activity: GAEventActivity,
)
