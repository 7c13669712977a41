/*
 * Marker type for the stored settings of the Facebook update prompt.
 */
package com.galrotro.android.facebookaccountupdate

interface FacebookAccountUpdatePreferences
