package com.galrotro.listingdetail.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.Fragment
import com.google.android.gms.wallet.PaymentsClient
import com.galrotro.android.aldabex.view.AldabexWebViewHelper
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.qualifier.SessionId
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.Model
import com.galrotro.listingdetail.presentation.SplitsModel
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.listingdetail.view.compose.ListingDetailComposables
import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.media.view.LocalVideoPlayerRepository
import com.galrotro.navigation.utils.NavDelegate
import com.galrotro.networking.di.environment.ApiEnvironment
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.fragment.attachToOolongRuntime
import com.galrotro.presentation.Async
import java.util.UUID
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults to null, so readers outside a provider must handle its absence.
 */
val LocalAldabexWebViewHelper = staticCompositionLocalOf {
  null as AldabexWebViewHelper?
}

class ListingDetailFragment @Inject constructor(
  graph: FeatureDependencyGraphProvider<ListingDetailFragment.Dependencies>,
) : Fragment() {

  private val dependencies: Dependencies by featureDependencies(graph)

  /**
   * Compose state, so each props pushed by the runtime recomposes the content. Nothing is drawn
   * until the runtime renders Initialized props.
   */
  private var props by mutableStateOf<ListingDetailProps>(ListingDetailProps.Uninitialized)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val navDestination by NavDelegate(
      ListingDetailFragmentArgs::class,
      { requireArguments() },
      { navArgs: ListingDetailFragmentArgs -> ListingDetailNavDestination(navArgs.args) },
    )

    // The chosen quantity and seats are what survives recreation; the rest of the model is built
    // again from the navigation args and the injected dependencies.
    attachToOolongRuntime(
      oolongRuntimeHelper = dependencies.runtimeHelper,
      mapViewCommand = { model ->
        SavedState(
          selectedQuantity = model.splitsModel.selectedQuantity,
          selectedSeats = model.splitsModel.selectedSeats,
        )
      },
      mapViewMessage = { savedState -> initialModel(navDestination.args, savedState) },
      mapViewModel = { props = it },
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View = setContent(runtimeHelper = dependencies.runtimeHelper) {
    // Uninitialized and FatalError draw nothing here; the screen is shown once props are
    // Initialized, with the web view helper and video player reachable through composition locals.
    val initialized = props as? ListingDetailProps.Initialized ?: return@setContent
    CompositionLocalProvider(
      LocalAldabexWebViewHelper provides dependencies.aldabexWebViewHelper,
      LocalVideoPlayerRepository provides dependencies.videoPlayerRepository,
    ) {
      ListingDetailComposables.ListingDetailNavigation(initialized, dependencies.crashReporter)
    }
  }

  private fun initialModel(args: ListingDetailNavDestination.Args, savedState: SavedState?): Model {
    val listing = args.listing
    val availableQuantities = listing.splits.map { it.toInt() }
    // A restored quantity wins; otherwise the quantity filtered on the event page when the listing
    // offers it, else the listing's first split.
    val selectedQuantity = savedState?.selectedQuantity
      ?: args.filterQuantity.takeIf { it in availableQuantities }
      ?: availableQuantities.first()
    val sessionId = dependencies.sessionId.toString()
    return Model(
      args = args,
      bottomSheet = Model.BottomSheet.None,
      currentUser = null,
      shippingAddressesAsync = Async.Uninitialized,
      splitsModel = SplitsModel(
        selectedQuantity = selectedQuantity,
        availableQuantities = availableQuantities.toPersistentList(),
        selectedSeats = (savedState?.selectedSeats ?: listing.seats?.take(selectedQuantity))?.toPersistentList(),
        availableSeats = listing.seats?.toPersistentList(),
        isSeatSelectionEnabled = !listing.seats.isNullOrEmpty(),
      ),
      userOwnsListing = args.isUserViewingTheirOwnListing,
      baseUrl = dependencies.apiEnvironment.galroTroBaseUrl,
      affirmModel = Model.AffirmModel.Loading,
      webViewModel = Model.WebViewModel(
        isWebViewReady = false,
        deviceUserId = null,
        authentication = Model.Authentication.SingleUseToken.Loading,
        // The app sends one session id as both the Sift and the SG session id.
        siftSessionId = sessionId,
        userSessionId = sessionId,
      ),
      googlePayAvailable = null,
      paymentsClient = dependencies.paymentsClient,
      verifiedByGalroTroEnabled = dependencies.getExperimentAssignment(Experiment.ProjectVerified),
      showMarketIntel = args.marketIntel != null,
      ugcMetadataAsync = Async.Uninitialized,
    )
  }

  /**
   * What the runtime keeps across recreation: the quantity and seats the user chose.
   */
  @Parcelize
  @Serializable
  data class SavedState(
    val selectedQuantity: Int,
    val selectedSeats: List<String>?,
  ) : Parcelable

  /**
   * Whether checkout opens in the browser instead of the in-app web view.
   */
  class CheckoutInBrowserInsteadOfWebViewExperimentAssignment(
    val isEnabled: Boolean,
  )

  class Dependencies @Inject constructor(
    val runtimeHelper: OolongRuntimeHelper<ListingDetailMessage, Model, ListingDetailProps, SavedState>,
    val aldabexWebViewHelper: AldabexWebViewHelper,
    val videoPlayerRepository: VideoPlayerRepository,
    val crashReporter: CrashReporter,
    val apiEnvironment: ApiEnvironment,
    val paymentsClient: PaymentsClient,
    val getExperimentAssignment: GetExperimentAssignmentLogic,
    @SessionId val sessionId: UUID,
  )
}
