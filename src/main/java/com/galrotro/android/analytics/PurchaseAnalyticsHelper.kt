/*
 * Declares an empty class that holds no state and no behavior.
 */
package com.galrotro.android.analytics

class PurchaseAnalyticsHelper
