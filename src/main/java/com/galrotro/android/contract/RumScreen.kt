/*
 * Implemented by screens that expose a RumViewName for view tracking.
 */
package com.galrotro.android.contract

interface RumScreen {
    val rumViewName: RumViewName
}
