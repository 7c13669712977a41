/*
 * Holds the collaborators that the listing-detail side effects work through. Each effect shown is
 * an extension function on this class that reads these properties, does its work and reports
 * outcomes through a dispatch callback as ListingDetailMessage values. The class keeps no state of
 * its own beyond these references.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.core.repository.SingleUseTokenRepository
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.contract.navigation.EventShareNavigable
import com.galrotro.contract.navigation.GoBackNavigable
import com.galrotro.contract.navigation.Navigator
import com.galrotro.event.core.repository.UgcMetadataRepository
import com.galrotro.experimentation.core.logic.GetDeviceUserIdLogic
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.googlepay.core.repository.GooglePayRepository
import com.galrotro.listingdetail.core.repository.ListingDetailRepository
import com.galrotro.listingdetail.core.repository.ListingDetailWebviewRepository
import dev.zacsweers.metro.Inject

/**
 * The properties are public so extension functions, which cannot reach private members, can use
 * them. checkIfUserOwnsListing and getSingleUseToken cast repository and webviewRepository to
 * their Impl classes, so those bindings must stay those concrete types or the casts throw
 * ClassCastException.
 */
@Inject
internal class ListingDetailEffects(
    val goBackNavigable: GoBackNavigable,
    val eventShareNavigable: EventShareNavigable,
    val repository: ListingDetailRepository,
    val navigator: Navigator,
    val isUserLoggedInLogic: IsUserLoggedInLogic,
    val authRepository: AuthRepository,
    val singleUseTokenRepository: SingleUseTokenRepository,
    val authLoginRepository: AuthLoginRepository,
    val getDeviceUserIdLogic: GetDeviceUserIdLogic,
    val observeAuthUserLogic: ObserveAuthUserLogic,
    val webviewRepository: ListingDetailWebviewRepository,
    val googlePayRepository: GooglePayRepository,
    val ugcMetadataRepository: UgcMetadataRepository,
    val incentiveProgramRepository: IncentiveProgramRepository,
    val getExperimentAssignment: GetExperimentAssignmentLogic,
)
