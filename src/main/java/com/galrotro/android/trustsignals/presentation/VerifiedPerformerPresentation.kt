/*
 * Runs the verified-performer trust signal in the Oolong loop. The view copies the config and URI
 * handler from the model into props and wraps dispatch in the show and dismiss callbacks. Update
 * turns each message into a single effect lambda, and the model is returned unchanged every time.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

@Inject
internal class VerifiedPerformerPresentation(
  private val effects: VerifiedPerformerEffects,
) : OolongPresentation<
  VerifiedPerformerMessage,
  VerifiedPerformerModel,
  VerifiedPerformerProps> {
  /**
   * No effect runs at start, so tracking begins only when onShown is called.
   */
  override val init: (
    VerifiedPerformerModel,
  ) -> suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Any? = { _ ->
    {}
  }

  override val view: (VerifiedPerformerModel, (VerifiedPerformerMessage) -> Unit) -> VerifiedPerformerProps = { model, dispatch ->
    VerifiedPerformerProps(
      config = model.config,
      customTabUriHandler = model.customTabUriHandler,
      onShown = { dispatch(VerifiedPerformerMessage.Shown) },
      onDismiss = { dispatch(VerifiedPerformerMessage.Dismiss) },
    )
  }

  /**
   * Each branch invokes its built effects in order inside one lambda and passes along its own
   * scope and dispatch, so each effect returns before the next one starts.
   */
  override val update: (
    VerifiedPerformerMessage,
    VerifiedPerformerModel,
  ) -> Pair<VerifiedPerformerModel, suspend CoroutineScope.((VerifiedPerformerMessage) -> Unit) -> Any?> = { msg, model ->
			when(msg) {
				is VerifiedPerformerMessage.Shown -> model to { dispatch ->
					effects.trackTrustSignalShowAction(
						trustSignal = TsmEnumTrustSignalTrustSignal.VERIFIED_PERFORMER_ICON,
						pageViewId = model.pageViewId.value,
					)(this, dispatch)
					// A single Shown records two events: the trust signal show and the modal show.
					effects.trackOnModalShowAction(
						pageViewId = model.pageViewId.value,
					)(this, dispatch)
				}
				is VerifiedPerformerMessage.Dismiss -> model to { dispatch ->
					effects.trackTrustSignalDismissAction(
						trustSignal = TsmEnumTrustSignalTrustSignal.VERIFIED_PERFORMER_ICON,
					)(this, dispatch)
					// Dismiss likewise records two events, the trust signal dismissal and the
					// got-it item click.
					effects.trackModalItemClickAction()(this, dispatch)
					// The dismiss effect runs last, only after both tracking calls have returned.
					effects.dismiss()(this, dispatch)
				}
			}
  }
}
