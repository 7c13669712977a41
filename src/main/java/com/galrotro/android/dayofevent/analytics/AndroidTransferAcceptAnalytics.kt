/*
 * Public implementation of TransferAcceptAnalytics that adds no members of its own.
 */
package com.galrotro.android.dayofevent.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics

@StabilityInferred(parameters = 0)
public class AndroidTransferAcceptAnalytics : TransferAcceptAnalytics
