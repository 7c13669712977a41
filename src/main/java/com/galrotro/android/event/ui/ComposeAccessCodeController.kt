/*
 * Drives three modal bottom sheets for event access codes: a presale list, a single presale's
 * details, and a confirmation of the applied code. Three boolean flags decide which sheets should
 * be open. Effects push those flags into the sheet states, and a sheet that settles at Hidden
 * clears its flag again. The applied code and validation errors come from Rx streams on the access
 * code provider, and a package notification stream keeps the single-bundle flag current. The
 * caller's request flag opens either the list or the confirmation, and onHidden fires once every
 * sheet has closed after such a request.
 */
package com.galrotro.android.event.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import arrow.core.None
import com.galrotro.android.R
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.listings.core.AccessCodeError
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ApiPresale
import com.galrotro.domain.common.model.listings.ApiRemediation
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import kotlinx.collections.immutable.toImmutableList
import retrofit2.HttpException

object ComposeAccessCodeController {

  /**
   * Chooses where sheet content comes from. A remediation supplies the image, title, body, list
   * title and presales; the default uses string resources and has no image, list title or
   * presales.
   */
  sealed class Configuration {
    data class ApiRemediationConfig(
      val remediation: ApiRemediation
    ) : Configuration()
    data object DefaultConfig: Configuration()
  }

  /**
   * Content casts these to GalroTroAccessCodeProvider and ListingsPackagesControllerImpl, so any
   * other implementation throws ClassCastException when the sheets are composed.
   */
  data class Dependencies(
    val accessCodeProvider: AccessCodeProvider,
    val packagesController: ListingsPackagesController,
  )

  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  fun Content(
    event: Event,
    configuration: Configuration,
    dependencies: Dependencies,
    shouldShowPresaleListOrAccessCodeModal: Boolean,
    onHidden: () -> Unit,
    eventAnalytics: EventAnalyticsImpl,
  ) {
    /**
     * Holds the latest validation error; null shows no error text, and both clearErrorAction
     * lambdas reset it.
     */
    var accessCodeError by remember { mutableStateOf<AccessCodeError?>(null) }

    /**
     * Holds the presale picked in the list without auto-apply; while it is null the individual
     * sheet falls back to an empty title and body.
     */
    var selectedPresale by remember { mutableStateOf<ApiPresale?>(null) }

    var isPresaleListVisible by remember { mutableStateOf(false) }
    var isIndividualPresaleVisible by remember { mutableStateOf(false) }
    var isAccessCodeConfirmationVisible by remember { mutableStateOf(false) }

    /**
     * Remembered so the same lambda instances survive recomposition; they only write flags, and
     * the LaunchedEffects below do the animating.
     */
    val onHidePresaleList = remember { { isPresaleListVisible = false } }
    val onHideIndividualPresale = remember { { isIndividualPresaleVisible = false } }
    val onHideAccessCodeConfirmation = remember { { isAccessCodeConfirmationVisible = false } }

    /**
     * Closing the list while opening the confirmation keeps two sheets from stacking once a code
     * is applied.
     */
    val onShowAccessCodeConfirmation = remember {
      {
        isPresaleListVisible = false
        isAccessCodeConfirmationVisible = true
      }
    }

    val onShowIndividualPresale = remember { { isIndividualPresaleVisible = true } }

    /**
     * Ensures onHidden is not fired before any sheet has appeared for the current request.
     */
    var wasRequestedModalShown by remember { mutableStateOf(false) }

    /**
     * Reports the modal as closed when one was requested, a sheet was shown, and no sheet is
     * visible any more, so the caller can clear shouldShowPresaleListOrAccessCodeModal.
     */
    LaunchedEffect(
      isPresaleListVisible,
      isIndividualPresaleVisible,
      isAccessCodeConfirmationVisible,
      shouldShowPresaleListOrAccessCodeModal
    ) {
      val anyVisible = isPresaleListVisible || isIndividualPresaleVisible || isAccessCodeConfirmationVisible
      when {
        !shouldShowPresaleListOrAccessCodeModal -> wasRequestedModalShown = false
        anyVisible -> wasRequestedModalShown = true
        // Example: the request is true and the list opens, so the flag becomes true; the list is
        // swiped away, anyVisible turns false, onHidden runs once, and the flag resets.
        wasRequestedModalShown -> {
          wasRequestedModalShown = false
          onHidden()
        }
      }
    }

    /**
     * Subscribed once for the composable's lifetime and disposed when it leaves composition.
     */
    DisposableEffect(key1 = Unit) {
      // The cast throws ClassCastException unless the provider is a GalroTroAccessCodeProvider.
      // Each error replaces the previous one until onClearError resets it.
      val disposable = (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).errors
        .subscribe {
          accessCodeError = it.orNull()
        }

      onDispose {
        disposable.dispose()
      }
    }

    /**
     * Remembered so subscribeAsState keeps one subscription; distinctUntilChanged drops repeated
     * equal codes.
     */
    val appliedCodeObservable = remember {
      (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).currentCode.distinctUntilChanged()
    }

    /**
     * Starts from None, so code stays null until the provider emits.
     */
    val code = appliedCodeObservable.subscribeAsState(None).value.orNull()

    /**
     * Keyed on code, so it also runs on first composition, where a null code just keeps every
     * sheet closed.
     */
    LaunchedEffect(code) {
      if (code == null) {
        // don't need to show anything
        onHideIndividualPresale()
        onHidePresaleList()
        onHideAccessCodeConfirmation()

      } else {
        // a code is applied, show the confirmation
        onShowAccessCodeConfirmation()
      }
    }

    /**
     * Keyed on both values, so a request arriving after a code is applied opens the confirmation;
     * a false request closes nothing here.
     */
    LaunchedEffect(shouldShowPresaleListOrAccessCodeModal, code) {
      if (shouldShowPresaleListOrAccessCodeModal) {
        if (code != null) {
          // if the user has already applied a code, just show the confirmation
          isAccessCodeConfirmationVisible = true
        } else {
          // otherwise show presale list
          isPresaleListVisible = true
        }
      }
    }

    /**
     * Read once here; later changes arrive only through newPackageNotifications below.
     */
    var isInSingleBundleMode by remember {
      mutableStateOf((dependencies.packagesController as ListingsPackagesControllerImpl).isInSingleBundleMode)
    }

    DisposableEffect(key1 = Unit) {
      val disposable = (dependencies.packagesController as ListingsPackagesControllerImpl).newPackageNotifications
        .subscribe {
          isInSingleBundleMode =
            (dependencies.packagesController as ListingsPackagesControllerImpl).isInSingleBundleMode
        }

      onDispose {
        disposable.dispose()
      }
    }

    /**
     * API errors and HTTP exceptions mean the code was rejected; any other failure, or an error
     * with neither part, counts as a network issue. Example: httpErrors holding an IOException
     * gives the short network message.
     */
    val errorText = accessCodeError?.let {
      val httpErrors = it.httpErrors
      if (it.apiErrors.isDefined()) {
        stringResource(id = R.string.access_code_invalid)
      } else {
        if (httpErrors.isDefined()) {
          stringResource(
            id = if (httpErrors.orNull() is HttpException) {
              R.string.access_code_invalid
            } else {
              R.string.sg_error_network_issue_very_short
            }
          )
        } else {
          stringResource(id = R.string.sg_error_network_issue_very_short)
        }
      }
    }

    val accessCodeLabel = stringResource(id = R.string.access_code)

    /**
     * Each when covers both Configuration cases, so adding a subclass makes these expressions fail
     * to compile until they handle it.
     */
    val imageUrl = when (configuration) {
      is Configuration.ApiRemediationConfig -> configuration.remediation.imageUrl
      Configuration.DefaultConfig -> null
    }
    val title = when (configuration) {
      is Configuration.ApiRemediationConfig -> configuration.remediation.title
      Configuration.DefaultConfig -> stringResource(id = R.string.access_code_entry_title)
    }
    val body = when (configuration) {
      is Configuration.ApiRemediationConfig -> configuration.remediation.body
      Configuration.DefaultConfig -> stringResource(id = R.string.access_code_entry_body)
    }
    val presaleListTitle = when (configuration) {
      is Configuration.ApiRemediationConfig -> configuration.remediation.presaleListTitle
      Configuration.DefaultConfig -> null
    }
    /**
     * A null result stays null, so the default config passes no presales to the list sheet.
     */
    val presales = when (configuration) {
      is Configuration.ApiRemediationConfig -> configuration.remediation.presales
      Configuration.DefaultConfig -> null
    }?.toImmutableList()

    /**
     * A second subscription to the same errors stream, which reports each error to analytics apart
     * from the UI error state.
     */
    DisposableEffect(key1 = Unit) {
      val disposable = (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).errors
        .subscribe {
          eventAnalytics.trackAccessCodeError(event, it)
        }

      onDispose {
        disposable.dispose()
      }
    }

    /**
     * skipHalfExpanded makes show() go straight to fully expanded.
     */
    val presaleSheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true,
    )

    val individualSheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true,
    )

    val confirmationSheetState = rememberModalBottomSheetState(
      initialValue = ModalBottomSheetValue.Hidden,
      skipHalfExpanded = true,
    )

    /**
     * Feeds dismissals by swipe or scrim back into the flags, so the show and hide effects and the
     * onHidden check see the sheet as closed.
     */
    LaunchedEffect(key1 = presaleSheetState.currentValue) {
      if (presaleSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        onHidePresaleList()
      }
    }

    LaunchedEffect(key1 = individualSheetState.currentValue) {
      if (individualSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        onHideIndividualPresale()
      }
    }

    LaunchedEffect(key1 = confirmationSheetState.currentValue) {
      if (confirmationSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        onHideAccessCodeConfirmation()
      }
    }

    /**
     * show and hide suspend until the animation ends; a new key value cancels the running call.
     */
    LaunchedEffect(key1 = isIndividualPresaleVisible) {
      if (isIndividualPresaleVisible) {
        individualSheetState.show()
      } else {
        individualSheetState.hide()
      }
    }

    LaunchedEffect(key1 = isPresaleListVisible) {
      if (isPresaleListVisible) {
        presaleSheetState.show()
      } else {
        presaleSheetState.hide()
      }
    }

    LaunchedEffect(key1 = isAccessCodeConfirmationVisible) {
      if (isAccessCodeConfirmationVisible) {
        confirmationSheetState.show()
      } else {
        confirmationSheetState.hide()
      }
    }

    /**
     * Validation outcomes reach this UI through the currentCode and errors streams subscribed
     * above.
     */
    val onApplyAccessCode = remember {
      { accessCode: String ->
        (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).validateAccessCode(accessCode, event.id)
      }
    }

    val anySheetIsVisible = isPresaleListVisible || isIndividualPresaleVisible || isAccessCodeConfirmationVisible

    /**
     * Back closes all sheets at once; while none is visible the handler is disabled, so back
     * reaches the enclosing screen.
     */
    BackHandler(
      enabled = anySheetIsVisible,
      onBack = {
        onHidePresaleList()
        onHideIndividualPresale()
        onHideAccessCodeConfirmation()
      }
    )

    ComposePresaleAccessCodeBottomSheet.PresaleAccessCodeBottomSheet(
      props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
        eventId = event.id,
        bottomSheetTitle = accessCodeLabel,
        imageUrl = imageUrl,
        title = title,
        onApplyAccessCode = onApplyAccessCode,
        errorText = errorText,
        clearErrorAction = {
          accessCodeError = null
        },
        body = body,
        presalesListTitle = presaleListTitle,
        presales = presales,
        presaleClickAction = {
          if (it.isAutoApplyAccessCode == true && it.accessCode.isNotNullOrBlank()) {
            // Auto-apply presales skip the detail sheet: the list closes, and the presale's own
            // code is validated directly.
            onHidePresaleList()
            (dependencies.accessCodeProvider as GalroTroAccessCodeProvider)
              .validateAccessCode(accessCode = it.accessCode, eventId = event.id)
          } else {
            // Stored before showing so the individual sheet renders this presale's details; the
            // list flag stays set underneath.
            selectedPresale = it
            onShowIndividualPresale()
          }
        }
      ),
      sheetState = presaleSheetState,
      appliedCodeInfo = code,
      modifier = Modifier.testTag("presale_selection_bottom_sheet")
    )

    ComposePresaleAccessCodeBottomSheet.PresaleAccessCodeBottomSheet(
      props = ComposePresaleAccessCodeBottomSheet.Props.IndividualPresaleProps(
        eventId = event.id,
        bottomSheetTitle = accessCodeLabel,
        imageUrl = selectedPresale?.imageUrl,
        title = selectedPresale?.title ?: "",
        onApplyAccessCode = onApplyAccessCode,
        errorText = errorText,
        clearErrorAction = {
          accessCodeError = null
        },
        detailText = selectedPresale?.body ?: "",
      ),
      sheetState = individualSheetState,
      appliedCodeInfo = code,
      modifier = Modifier.testTag("specific_presale_bottom_sheet")
    )

    /**
     * The primary button closes only the confirmation; the secondary button also closes the
     * individual presale sheet and is hidden in single-bundle mode.
     */
    ComposeAccessCodeConfirmationBottomSheet.AccessCodeConfirmationBottomSheet(
      code = code,
      state = confirmationSheetState,
      hideSecondaryButton = isInSingleBundleMode,
      onPrimaryClick = onHideAccessCodeConfirmation,
      onSecondaryClick = {
        onHideAccessCodeConfirmation()
        onHideIndividualPresale()
      },
    )
  }
}
