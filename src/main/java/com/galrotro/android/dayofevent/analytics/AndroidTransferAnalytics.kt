/*
 * Android-side TransferAnalytics implementation that declares no members of its own.
 */
package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.dayofevent.transfer.TransferAnalytics

class AndroidTransferAnalytics : TransferAnalytics
