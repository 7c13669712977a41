package com.galrotro.java.tracker

/**
 * Logs an event when a recoupment warning is shown
 */
interface OnUserRecoupmentWarningShowAction {
    fun onUserRecoupmentWarningShowAction(
        uiOrigin: TsmEnumUserRecoupmentWarningUiOrigin,
    )
}
