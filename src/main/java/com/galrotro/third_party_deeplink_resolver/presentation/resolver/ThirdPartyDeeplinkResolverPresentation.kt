/*
 * Runs resolution as an init/update/view loop. Init takes a LoadingUri model and returns an effect
 * that resolves the URI and dispatches a Message. Update turns that Message into an UnresolvedUri
 * or ResolvedUri model and tracks the entrance on success. View maps each model to Props.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

import com.galrotro.java.tracker.OnEntranceDeeplinkActionEffectService
import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

import oolong.Effect
import oolong.Update
import oolong.View
import oolong.effect.none

@Inject
class ThirdPartyDeeplinkResolverPresentation(
    private val deeplinkResolver: ThirdPartyDeeplinkResolver,
    private val trackEntranceDeeplinkActionEffectService: OnEntranceDeeplinkActionEffectService,
) : OolongPresentation<Message, Model, Props> {
    override val init: (Model) -> Effect<Message> =
        { model ->
            if (model !is Model.LoadingUri) {
                // Any other starting state throws IllegalStateException, so the loop must be
                // seeded with LoadingUri.
                error("Initial model must be the loading state with a URI attached")
            } else {
                val uri = model.inData.uri
                // Blank URIs are not resolved and end up without a result.
                val effect: Effect<Message> = { dispatch ->
                    val deeplink = if (uri.isNotBlank()) deeplinkResolver.resolve(uri) else null
                    dispatch(
                        if (deeplink != null) {
                            Message.LoadedWithResult(inUri = uri, resolvedUri = deeplink)
                        } else {
                            Message.LoadedWithoutResult(uri)
                        }
                    )
                }

                // The effect is only returned here; the resolver runs when the runtime executes it
                // and supplies dispatch.
                effect
            }
        }

    override val update: Update<Model, Message> =
        { msg, data ->
            when (msg) {
                is Message.LoadedWithoutResult -> {
                    // The prior model's InData carries over, so the referrer survives.
                    val model = Model.UnresolvedUri(data.inData)
                    val effect = none<Message>()
                    model to effect
                }

                is Message.LoadedWithResult -> {
                    val model = Model.ResolvedUri(data.inData, msg.resolvedUri)
                    // Tracking receives the resolved URI, not the input one, plus the original
                    // referrer, which may be null.
                    val effect = trackEntranceDeeplinkActionEffectService.entranceDeeplinkEffect(
                        msg.resolvedUri,
                        data.inData.referrer,
                    )
                    model to effect
                }
            }
        }

    /**
     * The dispatch argument is ignored, so props depend only on the model, with one Props variant
     * per Model state.
     */
    override val view: View<Message, Model, Props> =
        { model, _ ->
            when (model) {
                is Model.LoadingUri ->
                    Props.Loading
                is Model.UnresolvedUri ->
                    Props.Done.WithoutDestination
                is Model.ResolvedUri ->
                    Props.Done.WithDestination(model.outUri)
            }
        }
}
