package com.galrotro.permissions.core.logic

/**
 * Declares no members; IsLocationPermissionGrantedLogicImpl is bound to it in the app scope.
 */
interface IsLocationPermissionGrantedLogic
