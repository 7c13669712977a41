/*
 * Declares a transfer analytics interface that has no members of its own.
 */
package com.galrotro.android.dayofevent.transfer

interface TransferAnalytics
