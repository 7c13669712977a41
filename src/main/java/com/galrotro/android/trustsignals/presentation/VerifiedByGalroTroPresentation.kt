/*
 * Wires the verified-by trust signal into the Oolong loop. The view turns dispatch into the two
 * props callbacks, update maps each message to effects, and init starts no work. The model never
 * changes, because update returns it as is for every message, so it only supplies values for
 * tracking.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

import kotlinx.coroutines.CoroutineScope

import oolong.effect.batch

@Inject
internal class VerifiedByGalroTroPresentation(
  private val effects: VerifiedByGalroTroEffects,
) : OolongPresentation<
  VerifiedByGalroTroMessage,
  VerifiedByGalroTroModel,
  VerifiedByGalroTroProps> {
  /**
   * The view ignores the model, so the props hold only callbacks, and each callback dispatches a
   * fixed message.
   */
  override val view: (VerifiedByGalroTroModel, (VerifiedByGalroTroMessage) -> Unit) -> VerifiedByGalroTroProps = { _, dispatch ->
    VerifiedByGalroTroProps(
      onShown = { dispatch(VerifiedByGalroTroMessage.Shown) },
      onDismiss = { dispatch(VerifiedByGalroTroMessage.Dismiss) },
    )
  }

  /**
   * Shown tracks with the model's origin and the raw page view id, while Dismiss batches its
   * tracking effect with the dismiss effect.
   */
  override val update: (
    VerifiedByGalroTroMessage,
    VerifiedByGalroTroModel,
  ) -> Pair<VerifiedByGalroTroModel, suspend CoroutineScope.((VerifiedByGalroTroMessage) -> Unit) -> Any?> = { msg, model ->
    when (msg) {
      is VerifiedByGalroTroMessage.Shown -> model to effects.trackTrustSignalShowAction(
        uiOrigin = model.uiOrigin,
        pageViewId = model.pageViewId.value,
      )
      is VerifiedByGalroTroMessage.Dismiss -> model to batch(
        effects.trackTrustSignalDismissAction(uiOrigin = model.uiOrigin),
        effects.dismiss(),
      )
    }
  }

  /**
   * The start effect is an empty lambda, so nothing is tracked until the UI calls onShown.
   */
  override val init: (
    VerifiedByGalroTroModel,
  ) -> suspend CoroutineScope.((VerifiedByGalroTroMessage) -> Unit) -> Any? = { _ ->
    {}
  }
}
