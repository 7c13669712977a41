package com.galrotro.permissions.core.logic

/**
 * IsLocationPermissionGrantedLogicImpl is bound to it in the app scope.
 */
interface IsLocationPermissionGrantedLogic {
    /**
     * True when fine location is granted.
     */
    operator fun invoke(): Boolean
}
