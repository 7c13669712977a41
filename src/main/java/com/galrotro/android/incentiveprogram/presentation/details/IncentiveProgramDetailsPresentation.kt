package com.galrotro.android.incentiveprogram.presentation.details

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollError
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.incentiveprogram.presentation.props.nullIfBlank
import com.galrotro.android.incentiveprogram.presentation.props.toCardProps
import kotlinx.collections.immutable.toImmutableList
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalModalType
import com.galrotro.java.tracker.TsmEnumModalShowModalType
import com.galrotro.java.tracker.TsmEnumModalShowUiOrigin
import com.galrotro.java.tracker.TsmEnumModalUiOrigin
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Provider
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

class IncentiveProgramDetailsPresentation(
  val effects: IncentiveProgramDetailsEffects,
  val analytics: IncentiveProgramAnalytics,
) : OolongPresentation<IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel, IncentiveProgramDetailsScreenProps> {

  /**
   * init only starts observing. Every status, including the first, arrives through
   * OnStatusChanged.
   */
  override val init: (IncentiveProgramDetailsModel) -> Effect<IncentiveProgramDetailsMessage> = {
    effects.observeStatus()
  }

  override val update: (IncentiveProgramDetailsMessage, IncentiveProgramDetailsModel) -> Pair<IncentiveProgramDetailsModel, Effect<IncentiveProgramDetailsMessage>> = { message, model ->
    when (message) {
      is IncentiveProgramDetailsMessage.OnStatusChanged -> when (val status = message.status) {
        // Store the actionable status; the modal show event is tracked only when no status
        // was shown before.
        is IncentiveProgramStatus.Actionable -> Pair(
          model.copy(status = status, isStatusGone = false),
          when (model.status) {
            // model.status is still the previous value here, so only the first Actionable status
            // tracks a modal show; later Actionable changes just replace the stored status.
            null -> analytics.modalShowEffect(
              type = TsmEnumModalShowModalType.MULTI_PURCHASE,
              uiOrigin = when (model.origin) {
                // This is an exhaustive when, so adding an Origin value breaks compilation here
                // and at the other two origin mappings until each maps it.
                IncentiveProgramDetailsNavDestination.Origin.BROWSE -> TsmEnumModalShowUiOrigin.BROWSE
                IncentiveProgramDetailsNavDestination.Origin.ACCOUNT_CREDIT -> TsmEnumModalShowUiOrigin.ACCOUNT_CREDIT
                IncentiveProgramDetailsNavDestination.Origin.ORDER_CONFIRMATION -> TsmEnumModalShowUiOrigin.ORDER_CONFIRMATION
              },
              toastState = IncentiveProgramAnalytics.toastState(status).serializedName,
            )

            else -> none()
          }
        )

        // null: nothing to do if no status was shown; otherwise handled like Idle / Error.
        null -> when {
          // No status was ever stored, so there is nothing on screen to close.
          model.status == null -> commit(model)

          // A pending enrollment or a visible refusal keeps the modal open. OnEnrollFinished and
          // OnEnrollErrorDismissed then decide whether to close.
          !model.isEnrolling && model.enrollError != IncentiveProgramEnrollError.Refused -> close(model.copy(isStatusGone = true))

          // Enrollment pending, keeping the modal open
          else -> commit(model.copy(isStatusGone = true))
        }

        // Idle / Error: close unless an enrollment is pending or a refusal is on screen.
        is IncentiveProgramStatus.Idle,
        IncentiveProgramStatus.Error -> when {
          !model.isEnrolling && model.enrollError != IncentiveProgramEnrollError.Refused -> close(model.copy(isStatusGone = true))

          // Enrollment pending, keeping the modal open
          else -> commit(model.copy(isStatusGone = true))
        }
      }

      // Flip spinner + clear any prior enroll error; issue the enroll call alongside the
      // user-action analytics. Drop the click if we're already enrolling, after a refusal
      // or when the status isn't eligible for enrollment.
      IncentiveProgramDetailsMessage.OnEnrollClicked -> when {
        // Each guard keeps a second enroll request from starting: one already in flight, a refusal
        // still on screen, or a status that is not EligibleNotEnrolled.
        model.isEnrolling || model.enrollError == IncentiveProgramEnrollError.Refused || model.status !is IncentiveProgramStatus.Actionable.EligibleNotEnrolled -> commit(model)

        else -> Pair(
          model.copy(isEnrolling = true, enrollError = null),
          batch(
            effects.enroll(),
            trackItemClicked(model, IncentiveProgramAnalytics.SheetItem.PrimaryCta)
          )
        )
      }

      // Map the result to an enroll error; either way `isEnrolling` is cleared.
      is IncentiveProgramDetailsMessage.OnEnrollFinished -> {
        val enrollError = when (message.result) {
          IncentiveProgramEnrollmentResult.Enrolled -> null
          IncentiveProgramEnrollmentResult.Refused -> IncentiveProgramEnrollError.Refused
          IncentiveProgramEnrollmentResult.Failed -> IncentiveProgramEnrollError.Failed
        }
        // isEnrolling is cleared for every result, which lets OnEnrollClicked accept a new click
        // after Failed. Refused keeps blocking clicks until the error is dismissed.
        val newModel = model.copy(isEnrolling = false, enrollError = enrollError)
        when {
          // The status went away meanwhile: close unless a refusal needs to be shown.
          model.isStatusGone && enrollError != IncentiveProgramEnrollError.Refused -> close(newModel.copy(enrollError = null))

          else -> commit(newModel)
        }
      }

      // Drop the enroll error; after a refusal the modal closes.
      IncentiveProgramDetailsMessage.OnEnrollErrorDismissed -> {
        val newModel = model.copy(enrollError = null)
        when (model.enrollError) {
          // Dismissing a refusal goes through close(), which may still wait for the status to
          // clear. Dismissing any other error only clears it.
          IncentiveProgramEnrollError.Refused -> close(newModel)

          else -> commit(newModel)
        }
      }

      // Mark the modal as closing and remember the browse URL to open after the close;
      // ignored once the modal is already closing.
      is IncentiveProgramDetailsMessage.OnBrowseClicked -> when {
        // Repeated browse taps are dropped, so the first URL and a single click event are kept.
        model.isClosing -> commit(model)

        else -> Pair(
          model.copy(isClosing = true, browseUrlAfterClose = model.status?.promotion?.details?.browse?.url),
          trackItemClicked(model, IncentiveProgramAnalytics.SheetItem.PrimaryCta),
        )
      }

      // Open the terms and track the click.
      is IncentiveProgramDetailsMessage.OnTermsClicked -> commit(
        model,
        batch(
          effects.openTerms(message.url),
          trackItemClicked(model, IncentiveProgramAnalytics.SheetItem.Terms),
        ),
      )

      // Close (opening browse if it was queued) and track the dismissal unless the modal
      // was already closing.
      IncentiveProgramDetailsMessage.OnDismissed -> {
        val dismissEffect = when {
          // A browse URL queued by OnBrowseClicked replaces the plain close, so browse opens only
          // after the modal is gone.
          model.browseUrlAfterClose != null -> effects.closeAndOpenBrowse(model.browseUrlAfterClose)

          else -> effects.close()
        }
        // The model is returned as is; OnDismissed sets no flag, so each dismissal emits its close
        // effect again.
        commit(
          model,
          batch(
            dismissEffect,
            when {
              // Closes started by close() or the browse button set isClosing first, so they are
              // not tracked again as a dismissal. Without a stored status nothing was shown, so
              // nothing is tracked.
              model.status != null && !model.isClosing -> analytics.modalDismissEffect(
                type = TsmEnumModalModalType.MULTI_PURCHASE,
                uiOrigin = when (model.origin) {
                  IncentiveProgramDetailsNavDestination.Origin.BROWSE -> TsmEnumModalUiOrigin.BROWSE
                  IncentiveProgramDetailsNavDestination.Origin.ACCOUNT_CREDIT -> TsmEnumModalUiOrigin.ACCOUNT_CREDIT
                  IncentiveProgramDetailsNavDestination.Origin.ORDER_CONFIRMATION -> TsmEnumModalUiOrigin.ORDER_CONFIRMATION
                },
                toastState = IncentiveProgramAnalytics.toastState(model.status).serializedName,
              )

              else -> none()
            },
          ),
        )
      }
    }
  }

  override val view: (IncentiveProgramDetailsModel, (IncentiveProgramDetailsMessage) -> Unit) -> IncentiveProgramDetailsScreenProps = { model, dispatch ->
    when (val status = model.status) {
      // Nothing to draw until the first actionable status arrives.
      null -> IncentiveProgramDetailsScreenProps.Waiting

      else -> {
        val details = status.promotion.details
        val openTermsClick = { url: String -> dispatch(IncentiveProgramDetailsMessage.OnTermsClicked(url)) }
        IncentiveProgramDetailsScreenProps.Ready(
          IncentiveProgramDetailsProps(
            card = status.toCardProps(),
            title = details.title.nullIfBlank(),
            steps = details.steps.map { IncentiveProgramDetailsProps.Step(it.icon, it.title, it.subtitle.nullIfBlank()) }.toImmutableList(),
            // Before enrollment the CTA enrolls (disabled while enrolling); once enrolled it opens browse.
            cta = when (status) {
              is IncentiveProgramStatus.Actionable.EligibleNotEnrolled ->
                (status.promotion.card.enrollmentCta?.nullIfBlank() ?: details.browse?.primaryCta)?.let { label ->
                  IncentiveProgramDetailsProps.Cta(label, !model.isEnrolling) { dispatch(IncentiveProgramDetailsMessage.OnEnrollClicked) }
                }

              else -> details.browse?.let { browse ->
                IncentiveProgramDetailsProps.Cta(browse.enrolledCta?.nullIfBlank() ?: browse.primaryCta, !model.isClosing) {
                  dispatch(IncentiveProgramDetailsMessage.OnBrowseClicked)
                }
              }
            },
            legal = details.terms?.legalMarkdown?.nullIfBlank()?.let { IncentiveProgramDetailsProps.Legal(it, openTermsClick) },
            terms = details.terms?.let { terms -> IncentiveProgramCardProps.Action(terms.title) { openTermsClick(terms.url) } },
            enrollErrorToast = model.enrollError?.let { error ->
              IncentiveProgramEnrollErrorToastProps(error) { dispatch(IncentiveProgramDetailsMessage.OnEnrollErrorDismissed) }
            },
            isClosing = model.isClosing,
            onDismissed = { dispatch(IncentiveProgramDetailsMessage.OnDismissed) },
          )
        )
      }
    }
  }

  // Tracks a click on a sheet item; without a status nothing is tracked.
  fun trackItemClicked(
    model: IncentiveProgramDetailsModel,
    item: IncentiveProgramAnalytics.SheetItem,
  ): Effect<IncentiveProgramDetailsMessage> = when (val status = model.status) {
    // Item clicks are tracked only when a status is stored, because the toast state is derived
    // from it.
    null -> none()

    else -> analytics.modalItemClickEffect(
      type = TsmEnumModalItemModalType.MULTI_PURCHASE,
      item = when (item) {
        IncentiveProgramAnalytics.SheetItem.PrimaryCta -> TsmEnumModalItemItemType.PRIMARY_CTA
        IncentiveProgramAnalytics.SheetItem.Terms -> TsmEnumModalItemItemType.TERMS_OF_USE
      },
      uiOrigin = when (model.origin) {
        IncentiveProgramDetailsNavDestination.Origin.BROWSE -> TsmEnumModalUiOrigin.BROWSE
        IncentiveProgramDetailsNavDestination.Origin.ACCOUNT_CREDIT -> TsmEnumModalUiOrigin.ACCOUNT_CREDIT
        IncentiveProgramDetailsNavDestination.Origin.ORDER_CONFIRMATION -> TsmEnumModalUiOrigin.ORDER_CONFIRMATION
      },
      toastState = IncentiveProgramAnalytics.toastState(status).serializedName,
    )
  }

  // Closes right away once no status is left; otherwise waits for the status to clear.
  fun close(model: IncentiveProgramDetailsModel): Pair<IncentiveProgramDetailsModel, Effect<IncentiveProgramDetailsMessage>> = when {
    // Once isClosing is set, repeated close requests emit nothing, so effects.close() runs at most
    // once through this path.
    model.isClosing -> commit(model)

    // The close effect is emitted only once the status has gone; otherwise the model is kept
    // unchanged and closing is retried on a later call.
    model.isStatusGone -> Pair(model.copy(isClosing = true), effects.close())

    // Waiting for the status to clear before closing
    else -> commit(model)
  }

  @Deprecated("Not for direct use")
  class MetroFactory(
    val effects: Provider<IncentiveProgramDetailsEffects>,
    val analytics: IncentiveProgramAnalytics.MetroFactory,
  ) : Provider<IncentiveProgramDetailsPresentation> {
    /**
     * Each invoke() builds a new presentation from fresh effects and analytics instances.
     */
    override fun invoke() = IncentiveProgramDetailsPresentation(
      effects = effects.invoke(),
      analytics = analytics.invoke(),
    )
  }
}
