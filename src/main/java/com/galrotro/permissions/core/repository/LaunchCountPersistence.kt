/*
 * Empty contract that SharedPreferencesLaunchCountPersistence is bound to in app scope.
 */
package com.galrotro.permissions.core.repository

interface LaunchCountPersistence
