/*
 * Android implementation of TransferAcceptRouter; the Context parameter is not declared with val,
 * so the router keeps no reference to it.
 */
package com.galrotro.android.dayofevent

import android.content.Context
import android.content.Intent

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

class AndroidTransferAcceptRouter(
    context: Context
) : TransferAcceptRouter {
    override fun paymentMethodsAddIntent(): Intent {
        throw NullPointerException()
    }

    override fun verifyCard(): Intent {
        throw NullPointerException()
    }
}
