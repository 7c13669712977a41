/*
 * Declares the provider that the Compose feature machinery uses to reach the transactions screen.
 * It pairs a name with a function that turns the screen component's Factory into the screen's
 * feature component. Its type arguments tie the feature's dependencies to an OolongRuntimeHelper
 * over transactions message, model and props with Parcelable state, alongside
 * TransactionsProvidedEffects.
 */
package com.galrotro.android.transactions.di

import android.os.Parcelable
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.transactions.presentation.TransactionsMessage
import com.galrotro.android.transactions.presentation.TransactionsModel
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import com.galrotro.di.feature.ComposeFeatureProvider
import com.galrotro.oolong.android.OolongRuntimeHelper

/**
 * The caller supplies both properties, and the class has no body.
 */
public class TransactionsScreenFeatureProvider(
  override val `name`: String,
  override val provideComponent: Function1<TransactionsDagger_TransactionsScreen_FeatureComponent.Factory, TransactionsDagger_TransactionsScreen_FeatureComponent>,
) : ComposeFeatureProvider<PresentationDependencies<OolongRuntimeHelper<TransactionsMessage,
    TransactionsModel, TransactionsProps, Parcelable>, TransactionsProvidedEffects>,
    TransactionsDagger_TransactionsScreen_FeatureComponent,
    TransactionsDagger_TransactionsScreen_FeatureComponent.Factory>
