/*
 * Hosts the checkout screen as a Fragment that is attached to an Oolong runtime and draws Compose
 * UI from the props that runtime emits. In onCreate, the fragment arguments are decoded into a
 * CheckoutNavDestination, and the mapViewMessage lambda builds a Model from them. Each
 * CheckoutProps passed to mapViewModel is written into a Compose state field. The view reads that
 * field, so every write redraws the Scaffold.
 */
package com.galrotro.checkout.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment

import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.presentation.CheckoutMessage
import com.galrotro.checkout.presentation.Model
import com.galrotro.checkout.presentation.PromoCodesModel
import com.galrotro.checkout.presentation.SplitsModel
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.presentation.Async

import javax.inject.Inject

import kotlinx.collections.immutable.toPersistentList

public class CheckoutFragment @Inject internal constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {
    /**
     * Resolved through a delegate on the injected graph; it supplies the runtime helper used in
     * onCreate.
     */
    private val dependencies by featureDependencies(graph)

    /**
     * Snapshot state: writes from mapViewModel make the Scaffold recompose. It holds Uninitialized
     * until the first props arrive.
     */
    private var props by mutableStateOf<CheckoutProps>(CheckoutProps.Uninitialized)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the fragment arguments with requireArguments, so the fragment must be created with
        // arguments.
        val navDestination by NavDelegate(
            CheckoutFragmentArgs::class,
            { requireArguments() },
            { navArgs: CheckoutFragmentArgs -> CheckoutNavDestination(navArgs.args) },
        )

        // The mapViewCommand lambda returns null, so no view commands come out of it.
        attachToOolongRuntime(
            oolongRuntimeHelper = dependencies.runtimeHelper,
            mapViewCommand = { null },
            mapViewMessage = {
                val args = navDestination.args

                fun affirmModelState(): AffirmModelState {
                    // Comparing with true counts a missing eligibility or a null flag as not
                    // eligible. When eligible, the Affirm message starts as Pending.
                    return if (args.affirmEligibility?.isEventEligible == true) {
                        AffirmModelState.Eligible(AffirmMessageState.Pending)
                    } else {
                        AffirmModelState.NotEligible
                    }
                }

                // Prefers a split of 2 tickets when available, otherwise the first one
                fun splitsModel(): SplitsModel {
                    // Example: splits [1, 3, 4] selects 1, while [1, 2, 4] selects 2. With an
                    // empty list, first() throws NoSuchElementException.
                    val splits = args.listing.splits.map { it.toInt() }
                    return SplitsModel(
                        splits.toPersistentList(),
                        splits.find { it == 2 } ?: splits.first(),
                    )
                }

                Model(
                    affirmModelState(),
                    args,
                    Model.BottomSheet.None,
                    Async.Uninitialized,
                    null,
                    null,
                    PromoCodesModel(false, null, null),
                    PaymentMethodsModel.Uninitialized,
                    null,
                    Async.Uninitialized,
                    splitsModel(),
                    CartCustomerInfo(),
                    null,
                    false,
                    Model.Failures(null, null, null, null, null, null, null),
                    false,
                )
            },
            mapViewModel = {
                props = it
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setContent reads props inside composition, which is what lets each new props value
        // redraw the screen.
        return SgComposeView(requireContext()).apply {
            setContent {
                CheckoutComposables.Scaffold(
                    props = props,
                )
            }
        }
    }

    /**
     * Carries the runtime helper, typed to the checkout message, Model, props and Parcelable types
     * that attachToOolongRuntime works with.
     */
    internal class Dependencies(
        public val runtimeHelper: OolongRuntimeHelper<CheckoutMessage, Model, CheckoutProps, Parcelable>,
    )
}
