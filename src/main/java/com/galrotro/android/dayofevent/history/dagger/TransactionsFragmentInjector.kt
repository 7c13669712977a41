/*
 * Lets a Dagger component inject fields into a TransactionsFragment.
 */
package com.galrotro.android.dayofevent.history.dagger

import com.galrotro.android.dayofevent.history.TransactionsFragment

interface TransactionsFragmentInjector {
    fun inject(target: TransactionsFragment)
}
