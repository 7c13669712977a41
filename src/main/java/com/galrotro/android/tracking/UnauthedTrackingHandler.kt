/*
 * Marker type for the handler of login-state changes.
 */
package com.galrotro.android.tracking

interface UnauthedTrackingHandler
