/*
 * Internal class declared here with no members.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal class MapCameraAnimator
