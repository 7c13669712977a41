/*
 * Navigation effects for the transactions screen, each typed to emit `TransactionsMessage` values.
 */
package com.galrotro.android.transactions.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import oolong.Effect

interface TransactionsProvidedEffects : ProvidedEffects {
    fun goBack(): Effect<TransactionsMessage>
    fun navigateToAuth(): Effect<TransactionsMessage>
}
