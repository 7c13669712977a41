/*
 * Implements TransactionsFragmentRouter by holding an ActivitySafeNavigator, and declares no
 * methods of its own.
 */
package com.galrotro.android.transactions

import com.galrotro.android.dayofevent.history.TransactionsFragmentRouter
import com.galrotro.navigation.utils.ActivitySafeNavigator

class AppTransactionsFragmentRouter(
    val navigator: ActivitySafeNavigator
): TransactionsFragmentRouter
