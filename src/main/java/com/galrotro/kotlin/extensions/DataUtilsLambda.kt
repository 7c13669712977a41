/*
 * Holds private function values: empty Throwable handlers, predicates, mappers and Model updaters
 * covering event tickets, requests, location, auth, experimentation and listing detail. Each
 * property is a standalone lambda with its own input type. No lambda calls another or shares state
 * with the others. The lambdas that cast their input (to EventTicketsFragment, RequestImpl or
 * AuthUser) throw ClassCastException when given any other type.
 */
package com.galrotro.kotlin.extensions

import arrow.core.Option
import com.galrotro.android.R
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.asObservable
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsView
import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsViewModel
import com.galrotro.experimentation.presentation.ExperimentationPresentation
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.listingdetail.di.ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.presentation.Async
import io.reactivex.internal.operators.maybe.MaybeFromCallable
import java.util.concurrent.Callable

private class DataUtilsLambda {
    private val lambda0: (Throwable) -> Unit = {}
    private val lambda1: (Throwable) -> Unit = {}
    /**
     * True when the view model carries any content: a header, tickets data, widget data, or at
     * least one pending cancel.
     */
    private val lambda2: (EventTicketsViewModel) -> Boolean = { viewModel ->
        val header = viewModel.header
        val eventTicketsData = viewModel.eventTicketsData
        val widgetData = viewModel.widgetData
        val transferSellData = viewModel.transferSellModel
        header != null || eventTicketsData != null ||
                widgetData != null || transferSellData.pendingCancels.isNotEmpty()
    }
    private val lambda3 = { request: Request<*> -> request.asObservable() }
    private val lambda4: (NetworkStatus) -> Boolean = { status -> status.isConnected }
    /**
     * Reads requestState only after casting to RequestImpl, so any other Request implementation
     * throws ClassCastException.
     */
    private val lambda5 = { request: Request<*> -> (request as RequestImpl<*>).requestState }
    /**
     * Maps the Option in the pair's first slot to its location and keeps None as None; the second
     * element is ignored.
     */
    private val lambda6 = { pair: Pair<Option<CityLocation>, *> ->
        pair.first.map { location -> location.location }
    }
    private val lambda7: (Throwable) -> Unit = {}
    private val lambda8: (Throwable) -> Unit = {}
    private val lambda9: (Throwable) -> Unit = {}
    /**
     * Shows the wallet error snackbar; the cast requires the view to be an EventTicketsFragment.
     */
    private val lambda10: (EventTicketsView) -> Unit = {
            (it as EventTicketsFragment).showErrorSnackbar(R.string.sg_google_wallet_error)
        }
    private val lambda11: (EventTicketsView) -> Unit = {
            (it as EventTicketsFragment).showErrorSnackbar(R.string.sg_google_wallet_error)
        }
    private val lambda12: (EventTicketsView) -> Unit = {
            (it as EventTicketsFragment).showErrorSnackbar(
                R.string.sg_google_wallet_error
            )
        }
    /**
     * Unwraps the Option to its value or null, then casts; a present value that is not an AuthUser
     * throws.
     */
    private val lambda13: (Option<*>) -> AuthUser? = { it.orNull() as AuthUser? }
    private val lambda14 = { user: AuthUser -> user.id }
    private val lambda15: (Throwable) -> Unit = {}
    /**
     * Wraps the already-known output in a Maybe that emits it on subscription.
     */
    private val lambda16 = { output: BuzzfeedOutput<*, *> ->
        MaybeFromCallable(Callable { output })
    }
    /**
     * Json configuration block that lets decoding skip keys the target class does not declare.
     */
    private val lambda17: (kotlinx.serialization.json.JsonBuilder) -> Unit = { json ->
        json.ignoreUnknownKeys = true
    }
    /**
     * Normalizes numeric ids by a round trip through Int, so "007" becomes "7"; non-numeric ids
     * and ids outside the Int range come back unchanged.
     */
    private val lambda18: (String) -> String = { id ->
            id.toIntOrNull()?.toString() ?: id
        }
    /**
     * Marks experimentation overrides as initialized by setting the Async field to Success with no
     * payload.
     */
    private val lambda19 = { model: ExperimentationPresentation.Model ->
        model.copy(experimentationOverridesInitialized = Async.Success(Unit))
    }
    /**
     * Publishes the props to the shared SgExperimentation.propsFlow as a side effect, then returns
     * null.
     */
    private val lambda20 = { props: ExperimentationPresentation.Props ->
        SgExperimentation.propsFlow.value = props
        null
    }
    private val lambda21 = { component: ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent ->
        component.fragment
    }
    private val lambda22 = { factory: ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent.Factory ->
        factory.provideListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent()
    }
    private val lambda23: (Model) -> Model = { model ->
        model.copy(bottomSheet = Model.BottomSheet.None)
    }
    /**
     * Copies both the model and its nested webViewModel, changing only the authentication to
     * Anonymous.
     */
    private val lambda24: (Model) -> Model = { model ->
        model.copy(webViewModel = model.webViewModel.copy(authentication = Model.Authentication.Anonymous))
    }
    private val lambda25: (Model) -> Model = { model ->
                    model.copy(bottomSheet = Model.BottomSheet.QuantitySelect)
                }
    private val lambda26: (Model) -> Model = { model ->
                    model.copy(bottomSheet = Model.BottomSheet.CostItemization)
                }
    /**
     * Identity updater: returns the same model instance unchanged.
     */
    private val lambda27: (Model) -> Model = { model -> model }
}
