/*
 * Implements TransactionsFragmentRouter for the SDK and declares no members of its own.
 */
package com.galrotro.android.sdk.transaction

import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter

class SdkTransactionsFragmentRouter : TransactionsFragmentRouter
