/*
 * Declares an empty internal class that has no members, state or behavior.
 */
package com.galrotro.android.dayofevent.history.dagger

internal class TransactionsQualifiers
