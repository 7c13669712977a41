/*
 * Runs the my-tickets screen as an Oolong loop. init turns the starting model into a batch of
 * startup effects, update maps each message to a new model and effects, and view turns the model
 * into props whose callbacks dispatch messages back. The startup observers for authorization and
 * MLB linking report back through messages that update stores as Async values, and view reads
 * those values to pick pending, signed-out or signed-in props. If the model carries an
 * account-linking deep link, init also tracks the link's outcome and may publish a toast as news.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.mytickets.presentation.Message.AuthorizedUserResult
import com.galrotro.mytickets.presentation.Message.OnAddTicketsClicked
import com.galrotro.mytickets.presentation.Message.OnAddTicketsDialogDismissed
import com.galrotro.mytickets.presentation.Message.OnBuyTicketsClicked
import com.galrotro.mytickets.presentation.Message.OnMlbAccountLinkingSelected
import com.galrotro.mytickets.presentation.Message.OnNflBarcodeSelected
import com.galrotro.mytickets.presentation.Message.OnSellTicketsClicked
import com.galrotro.mytickets.presentation.Message.OnShouldEnableMlbAccountLinkingUpdate
import com.galrotro.mytickets.presentation.Message.OnSignInClicked
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.Effect
import oolong.effect.batch
import oolong.effect.effect
import oolong.effect.none

/**
 * Navigation and data work go through effects, analytics go through trackerEffects, and toasts go
 * out as MlbAccountLinkingNews through the news provider.
 */
@Inject
internal class MyTicketsPresentation(
    private val effects: MyTicketsEffects,
    private val trackerEffects: MyTicketsTrackerEffects,
    private val mlbAccountLinkingNewsEffectsProvider: NewsEffectsProvider<MlbAccountLinkingNews>,
) :
    OolongPresentation<Message, Model, Props> {
    override val init: (Model) -> Effect<Message> = init@{ model: Model ->
        val mlbAccountLinkingProps = model.accountLinkingDeepLink
        // Linking is tracked only when the screen was opened with a linking deep link. Only
        // success == true counts as success, so a null success is tracked as an error.
        val mlbAccountTrackEffects: Effect<Message> = if (mlbAccountLinkingProps != null) {
            val linkingType = when (mlbAccountLinkingProps.userIntentType) {
                // A missing intent type is tracked the same way as buyer and seller links. Only
                // RELINKER maps to the relink flow type.
                null, MlbUserIntentType.BUYER, MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_ACCOUNT_LINK
                MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
            }

            // This branch is chosen by the same success == true test as the toast below, so the
            // tracked outcome and the toast kind always agree.
            if (mlbAccountLinkingProps.success == true) {
                trackerEffects.trackAccountLinkingSuccess(linkingType)
            } else {
                trackerEffects.trackAccountLinkingError(linkingType)
            }
        } else {
            none()
        }

        // A toast is published only when the deep link supplies copy. A link with no copy is still
        // tracked but shows nothing.
        val mlbAccountLinkingNewsEffect: Effect<Message> = if (mlbAccountLinkingProps != null && mlbAccountLinkingProps.toastCopy != null) {
            val toastMessage = mlbAccountLinkingProps.toastCopy ?: ""
            // A null success yields a failure toast, matching the error tracking above.
            val news: MlbAccountLinkingNews = if (mlbAccountLinkingProps.success == true) {
                MlbAccountLinkingNews.MlbAccountLinkingSuccess(toastCopy = toastMessage)
            } else {
                MlbAccountLinkingNews.MlbAccountLinkingFailure(toastCopy = toastMessage)
            }
            // The toast is the news itself; its publication dispatches nothing back.
            mlbAccountLinkingNewsEffectsProvider.publishNews<Message>(
                news = news,
                resultTransformer = { null },
            )
        } else {
            none()
        }

        // A model that starts with the dialog already open records a show event, just as
        // OnAddTicketsClicked does in update.
        val addTicketsDialogTrackEffects: Effect<Message> = if (model.isAddTicketsDialogVisible) {
            trackerEffects.trackAddTicketsDialogShow()
        } else {
            none()
        }

        // The two observe effects receive dispatch so they can keep sending authorization and
        // linking updates as messages. The fetch effect learns whether this start came from
        // account linking by checking for the deep link.
        return@init batch(
            effect { dispatch -> effects.observeAuthorization(this, dispatch) },
            effect { effects.fetchInitialTicketsData(isFromAccountLinking = mlbAccountLinkingProps != null) },
            effect { dispatch -> effects.observeShouldEnableMlbAccountLinking(this, dispatch) },
            mlbAccountTrackEffects,
            mlbAccountLinkingNewsEffect,
            addTicketsDialogTrackEffects
        )
    }

    /**
     * Model changes stay in this function, and every navigation or tracking side effect is
     * returned as an Effect.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = update@{ message: Message, model: Model ->
        when (message) {
            OnBuyTicketsClicked -> model to effect { effects.navigateToBrowse(this) }
            // Opening the dialog sets the flag and tracks the show in the same step.
            OnAddTicketsClicked -> model.copy(isAddTicketsDialogVisible = true) to trackerEffects.trackAddTicketsDialogShow()
            OnAddTicketsDialogDismissed -> model.copy(isAddTicketsDialogVisible = false) to none()
            // Each option chosen from the dialog closes it before tracking and navigating, so the
            // dialog is not showing on return.
            OnNflBarcodeSelected -> model.copy(isAddTicketsDialogVisible = false) to batch(
                trackerEffects.trackNflBarcodeSelected(), effect { effects.navigateToBarcodeIngestion() }
            )
            is OnMlbAccountLinkingSelected -> model.copy(isAddTicketsDialogVisible = false) to batch(
                trackerEffects.trackMlbAccountLinkingClick(
                    intentType = message.intentType,
                    buttonText = message.buttonText
                ),
                effect { effects.openMlbAccountLinking(url = message.url) }
            )
            // Selling leaves the model unchanged, and tracking and navigation run together in one
            // batch.
            OnSellTicketsClicked -> model to batch(
                trackerEffects.trackSellingClick(),
                effect { effects.navigateToSellActivityList() }
            )
            // Like browse navigation, sign-in navigation receives the effect scope as this.
            OnSignInClicked -> model to effect { effects.navigateToSignInOrSignUp(this) }
            is AuthorizedUserResult.OnAuthorizationUpdate -> model.copy(
                authUser = Async.Success(message.authUser)
            ) to none()
            is OnShouldEnableMlbAccountLinkingUpdate.Failure -> model.copy(
                mlbAccountLinking = Async.Failure(message.value)
            ) to none()
            is OnShouldEnableMlbAccountLinkingUpdate.Success -> model.copy(
                mlbAccountLinking = Async.Success(message.mlbAccountLinking)
            ) to none()
        }
    }

    // Each click callback only dispatches its message to the update loop.
    // Until the first auth user arrives the screen waits; no user means the signed-out state, and
    // linking stays disabled until its observation succeeds.
    override val view = { model: Model, dispatch: (Message) -> Unit ->
        val authUser = model.authUser
        when {
            // update only ever stores a Success into authUser, so once the first authorization
            // update arrives the screen never returns to the pending props.
            authUser !is Async.Success -> Props.PendingAuthorization
            authUser.data == null -> Props.LoggedOutProps(onSignInClicked = { dispatch(OnSignInClicked) })
            else -> Props.SignedInProps(
            mlbAccountLinking = model.mlbAccountLinking.successOrNull() ?: MlbAccountLinking.Disabled,
            isAddTicketsDialogVisible = model.isAddTicketsDialogVisible,
            onBuyTicketsClicked = { dispatch(OnBuyTicketsClicked) },
            onAddTicketsClicked = { dispatch(OnAddTicketsClicked) },
            onSellTicketsClicked = { dispatch(OnSellTicketsClicked) },
            onAddTicketsDialogDismissed = { dispatch(OnAddTicketsDialogDismissed) },
            onNflBarcodeSelected = { dispatch(OnNflBarcodeSelected) },
            onMlbAccountLinkingSelected = { url: String, intentType: MlbUserIntentType, buttonText: String ->
                dispatch(OnMlbAccountLinkingSelected(url = url, intentType = intentType, buttonText = buttonText))
            },
        )
        }
    }
}
