/*
 * Android-side TransferRouter that declares no members of its own and does not keep its Context.
 */
package com.galrotro.android.dayofevent

import android.content.Context

import com.galrotro.android.dayofevent.transfer.TransferRouter

class AndroidTransferRouter(
    context: Context
) : TransferRouter
