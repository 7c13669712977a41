/*
 * Empty class whose instance the transactions factory receives and stores.
 */
package com.galrotro.android.transactions;

public final class TransactionsModule {
}
