/*
 * Hosts the ticket-sale screen as a Fragment. It reads navigation args, seeds a model from them
 * plus any restored selections, and attaches to the Oolong runtime with three lambdas: one builds
 * the initial model, one turns a model into saved state, and one stores incoming props. Because
 * props is Compose state, the content set up in onCreateView redraws whenever the runtime pushes
 * new props. onCreate must run before the view is drawn, since it wires up those props updates.
 */
package com.galrotro.ticketsale.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.ui.SdkTheme
import com.galrotro.contract.navigation.destination.TicketSaleNavDestination
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.presentation.Async
import com.galrotro.ticketsale.presentation.TicketSaleMessage
import com.galrotro.ticketsale.presentation.TicketSaleModel
import com.galrotro.ticketsale.presentation.TicketSaleProps
import kotlinx.collections.immutable.toPersistentList

public class TicketSaleFragment internal constructor(
  graph: FeatureDependencyGraphProvider<Dependencies>,
) : Fragment() {
  private val dependencies: Dependencies by featureDependencies(provider = graph)

  /**
   * Compose snapshot state holding Uninitialized until the runtime pushes props; each write makes
   * the scaffold recompose.
   */
  private var props: TicketSaleProps by mutableStateOf(TicketSaleProps.Uninitialized())

  override fun getContext(): Context? {
    // Returns null while detached; otherwise each call wraps the host context in a new themed
    // wrapper.
    return super.getContext()?.let {
      // Wrap the host context with the SDK theme
      ContextThemeWrapper(
        it,
        SdkTheme.requireTheme(),
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Throws if the arguments bundle or its "args" parcelable is absent.
    val args = requireArguments().getParcelable<TicketSaleNavDestination.Args>("args")!!

    attachToOolongRuntime(
      oolongRuntimeHelper = dependencies.runtimeHelper,
      mapViewMessage = { savedInstanceState ->
        TicketSaleModel(
          args = args,
          prelistInfoAsync = Async.Loading,
          selectedSplitsOption = savedInstanceState?.selectedSplitsOption,
          selectedQuantity = savedInstanceState?.selectedQuantity ?: args.tickets.size.coerceAtMost(2),
          selectedSeatSelection = savedInstanceState?.selectedSeatSelection?.toPersistentList(),
          selectedPayout = savedInstanceState?.selectedPayout,
          priceModel = TicketSaleModel.PriceModel(
            selectedPrice = savedInstanceState?.selectedPrice
              ?: args.listing?.pricePerTicket?.value?.toInt(),
            previouslyPaidPrice = savedInstanceState?.previouslyPaidPrice
          ),
          marketplaceListingRequestAsync = Async.Uninitialized,
          isUpdatingPrelistInfo = false,
          hasPerformedInitialLoad = false,
          showPartiesConfirmation = false
        )
      },
      mapViewCommand = { model ->
        TicketSaleSavedState(
          selectedSplitsOption = model.selectedSplitsOption,
          selectedQuantity = model.selectedQuantity,
          selectedSeatSelection = model.selectedSeatSelection?.toList(),
          selectedPrice = model.priceModel.selectedPrice,
          previouslyPaidPrice = model.priceModel.previouslyPaidPrice,
          selectedPayout = model.selectedPayout
        )
      },
      mapViewModel = { newProps ->
        props = newProps
      }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The composable reads props, so it follows every update made by the mapViewModel lambda.
    return setContent(dependencies.runtimeHelper) {
      TicketSaleComposables.TicketSaleScaffold(
        props = props
      )
    }
  }

  internal class Dependencies(
    internal val runtimeHelper: OolongRuntimeHelper<TicketSaleMessage, TicketSaleModel, TicketSaleProps, TicketSaleSavedState>,
  )
}
