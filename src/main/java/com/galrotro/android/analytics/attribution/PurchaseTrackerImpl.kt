/*
 * Implements PurchaseTracker with an empty class adding no members or state.
 */
package com.galrotro.android.analytics.attribution

class PurchaseTrackerImpl : PurchaseTracker
