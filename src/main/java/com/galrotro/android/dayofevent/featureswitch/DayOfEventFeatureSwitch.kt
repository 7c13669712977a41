package com.galrotro.android.dayofevent.featureswitch

/**
 * Declares no members and is used only as a type.
 */
interface DayOfEventFeatureSwitch
