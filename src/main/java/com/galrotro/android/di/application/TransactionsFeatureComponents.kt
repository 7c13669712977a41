/*
 * Builds the order history screen on the activity graph. A transactions repository over the
 * Retrofit API, the restricted failure mapper and the price display helper feeds
 * TransactionsEffects, alongside the helper and the container's logout controller. The
 * presentation also gets the auth user effects and the same price display helper. The returned
 * component pairs an Oolong runtime over that presentation with the one provided-effects helper.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.transactions.data.api.TransactionsApi
import com.galrotro.android.transactions.data.repository.TransactionsRepositoryImpl
import com.galrotro.android.transactions.di.TransactionsDagger_TransactionsScreen_FeatureComponent
import com.galrotro.android.transactions.presentation.TransactionsEffects
import com.galrotro.android.transactions.presentation.TransactionsMessage
import com.galrotro.android.transactions.presentation.TransactionsModel
import com.galrotro.android.transactions.presentation.TransactionsPresentation
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.android.transactions.presentation.TransactionsProvidedEffects
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper

/*
 * The order history (the day-of-event graph's Transactions route): the signed-in account's orders,
 * a page at a time, from the transactions API.
 */

/** The order history screen: pages of the account's transactions, priced in the user's currency. */
internal fun GalroTroActivityGraphImpl.transactionsScreenComponent(): TransactionsDagger_TransactionsScreen_FeatureComponent {
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  // The helper is both passed into TransactionsEffects and returned in the dependencies, so they
  // share one instance.
  val helper = DefaultProvidedEffectsHelper(TransactionsProvidedEffects::class.java, container.crashReporter, container.logger)
  // The API's Retrofit comes from the default factory, and the cast throws unless it is a
  // RetrofitApiFactory; the price display helper is also passed to the presentation below.
  val repository = TransactionsRepositoryImpl(
    (app.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(TransactionsApi::class.java),
    app.galroTroRestrictedApiFailureMapperProvider(),
    app.priceDisplayHelper,
  )
  // The auth effects provider's value must be an AuthUserEffects, otherwise the cast throws when
  // the screen is built.
  val presentation = TransactionsPresentation(
    TransactionsEffects(helper, repository, container.authLogoutController),
    app.provideAuthEffectsProvider.value as AuthUserEffects,
    app.priceDisplayHelper,
  )
  return object : TransactionsDagger_TransactionsScreen_FeatureComponent {
    // The runtime runs on the no-parallelism computation, main and IO dispatchers, in that order.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<TransactionsMessage, TransactionsModel, TransactionsProps, Parcelable>, TransactionsProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
