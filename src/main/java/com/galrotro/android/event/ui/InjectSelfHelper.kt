/*
 * Holds a MapboxUiEventFragment reference and declares no members that use it.
 */
package com.galrotro.android.event.ui

class InjectSelfHelper constructor(
    private val fragment: MapboxUiEventFragment
)
