/*
 * Declares a member-less interface, implemented by PurchaseTrackerImpl.
 */
package com.galrotro.android.analytics.attribution

interface PurchaseTracker
