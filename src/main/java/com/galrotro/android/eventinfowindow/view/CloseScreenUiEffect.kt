/*
 * Runs the supplied close callback once, right away, with no condition or state.
 */
package com.galrotro.android.eventinfowindow.view

internal fun closeScreenUiEffect(
    onCloseScreen: () -> Unit
) {
    onCloseScreen()
}
