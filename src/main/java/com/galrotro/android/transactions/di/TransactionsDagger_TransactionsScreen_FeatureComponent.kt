/*
 * Declares the transactions screen's feature component, whose exposed value pairs a runtime helper
 * typed over the transactions message, model, props and Parcelable with the transactions provided
 * effects. A nested factory interface returns the component.
 */
package com.galrotro.android.transactions.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.transactions.presentation.TransactionsMessage
import com.galrotro.android.transactions.presentation.TransactionsModel
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper

interface TransactionsDagger_TransactionsScreen_FeatureComponent :
  FeatureComponent<PresentationDependencies<OolongRuntimeHelper<TransactionsMessage, TransactionsModel, TransactionsProps, Parcelable>, TransactionsProvidedEffects>> {

  /**
   * Implementations of this factory supply the component; the interface itself adds nothing beyond
   * the FeatureComponent contract.
   */
  interface Factory {
    fun provideTransactionsDagger_TransactionsScreen_FeatureComponent(): TransactionsDagger_TransactionsScreen_FeatureComponent
  }
}
