/*
 * Declares no members, so all its behaviour comes from the TransactionsClient interface.
 */
package com.galrotro.android.dayofevent.history.client

import com.galrotro.android.contract.TransactionsClient

class TransactionsClientImpl : TransactionsClient
