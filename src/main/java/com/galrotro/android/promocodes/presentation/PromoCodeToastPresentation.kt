/*
 * Runs the promo-code toast as an Elm-style loop. init subscribes to the auth user. update turns
 * each message into a new model plus an effect or none. view maps the model to props for
 * rendering. Logging in starts a campaign fetch, and a loaded campaign that has not been added
 * shows the Default toast. Tapping claim moves the toast through Claiming to Success or Error, and
 * Dismiss or logging out resets it to hidden.
 */
package com.galrotro.android.promocodes.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.none

@Inject
class PromoCodeToastPresentation(
    private val effects: PromoCodeToastEffects,
) : OolongPresentation<PromoCodeToastMessage, PromoCodeToastModel, PromoCodeToastProps> {

    override val init: (model: PromoCodeToastModel) -> Effect<PromoCodeToastMessage> = {
        effects.observeAuthUser()
    }

    override val update: (
        message: PromoCodeToastMessage,
        model: PromoCodeToastModel
    ) -> Pair<PromoCodeToastModel, Effect<PromoCodeToastMessage>> = { message, model ->
        when (message) {
            is PromoCodeToastMessage.CampaignsLoaded -> {
                // Show the first campaign the user hasn't added yet
                val newCampaign = message.campaigns.firstOrNull { !it.hasBeenAdded }
                // When the list is empty or every campaign is already added, the campaign is
                // dropped, so view returns Hidden.
                if (newCampaign != null) {
                    // A fresh model replaces any earlier toastState, so a newly loaded campaign
                    // always starts at Default.
                    PromoCodeToastModel(Async.Success(newCampaign), PromoCodeToastState.Default) to none()
                } else {
                    model.copy(campaign = Async.Uninitialized) to none()
                }
            }

            is PromoCodeToastMessage.CampaignsFetchFailed -> {
                model.copy(campaign = Async.Uninitialized) to none()
            }

            is PromoCodeToastMessage.ClaimCampaign -> {
                // The Claiming props carry no claim handler, so the user cannot tap claim again
                // while this campaign's claim effect runs.
                model.copy(toastState = PromoCodeToastState.Claiming) to effects.claimCampaign(message.campaign)
            }

            is PromoCodeToastMessage.ClaimSuccess -> {
                model.copy(toastState = PromoCodeToastState.Success) to none()
            }

            is PromoCodeToastMessage.ClaimFailed -> {
                model.copy(toastState = PromoCodeToastState.Error(message.errorMessage)) to none()
            }

            is PromoCodeToastMessage.AuthUserUpdated -> {
                if (message.isLoggedIn) {
                    // Loading keeps the toast hidden until the fetch result arrives as
                    // CampaignsLoaded or CampaignsFetchFailed. Each login event restarts the fetch
                    // and resets the toast.
                    PromoCodeToastModel(Async.Loading, PromoCodeToastState.Hidden) to effects.fetchCampaigns()
                } else {
                    PromoCodeToastModel(Async.Uninitialized, PromoCodeToastState.Hidden) to none()
                }
            }

            is PromoCodeToastMessage.Dismiss -> PromoCodeToastModel(Async.Uninitialized, PromoCodeToastState.Hidden) to none()
        }
    }

    /**
     * Every visible props variant shares the same onDismiss, and retry on Error sends
     * ClaimCampaign again with the same campaign.
     */
    override val view: (model: PromoCodeToastModel, dispatch: (PromoCodeToastMessage) -> Unit) -> PromoCodeToastProps = { model, dispatch ->
        val onDismiss = { dispatch(PromoCodeToastMessage.Dismiss) }
        val campaign = model.campaign
        val toastState = model.toastState

        when (campaign) {
            // Nothing is shown while there is no campaign or the fetch is still running.
            Async.Uninitialized, Async.Loading -> {
                PromoCodeToastProps.Hidden
            }

            is Async.Success -> {
                val data = campaign.data!!
                // toastState matters only once a campaign exists, and Hidden still keeps the toast
                // from showing.
                when (toastState) {
                    is PromoCodeToastState.Hidden -> PromoCodeToastProps.Hidden
                    is PromoCodeToastState.Default -> PromoCodeToastProps.Default(data.image.url, data.title, data.description, onDismiss, onTapToClaim = { dispatch(PromoCodeToastMessage.ClaimCampaign(data)) })
                    is PromoCodeToastState.Claiming -> PromoCodeToastProps.Claiming(data.image.url, data.title, data.description, onDismiss)
                    is PromoCodeToastState.Success -> PromoCodeToastProps.Success(
                        imageUrl = data.image.url,
                        title = data.title,
                        subtitle = data.description,
                        onDismiss = onDismiss,
                        promoCode = data.discountCode.code,
                    )

                    is PromoCodeToastState.Error -> PromoCodeToastProps.Error(
                        imageUrl = data.image.url,
                        title = data.title,
                        subtitle = data.description,
                        onDismiss = onDismiss,
                        errorMessage = toastState.errorMessage,
                        onRetry = {
                            dispatch(PromoCodeToastMessage.ClaimCampaign(data))
                        },
                    )
                }
            }

            is Async.Failure -> {
                // update never stores Failure, and the model's error type is Nothing, so this
                // branch cannot be reached.
                error("This is not possible")
            }
        }
    }
}
