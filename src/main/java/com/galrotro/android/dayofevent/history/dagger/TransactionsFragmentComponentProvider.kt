package com.galrotro.android.dayofevent.history.dagger

/**
 * Implemented by a parent component that can inject a TransactionsFragment.
 */
interface TransactionsFragmentComponentProvider {
    val transactionsFragmentComponent: TransactionsFragmentInjector
}
