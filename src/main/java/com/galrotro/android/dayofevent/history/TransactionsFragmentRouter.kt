/*
 * Declares TransactionsFragmentRouter, an interface with no members to implement.
 */
package com.galrotro.android.dayofevent.history

interface TransactionsFragmentRouter
