package com.galrotro.legacy.checkout.presentation

import com.eldarix.android.Affirm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.legacy.checkout.data.AffirmState

/**
 * Responsible for managing the view state of the checkout purchase buttons.
 */
interface CheckoutCtaController {
    /**
     * Sets click listeners for all of the cta that the checkout screen can have.
     */
    fun setClickListeners(
        onAddCreditSlashDebitCardClick: () -> Unit,
        onCheckoutButtonClick: () -> Unit,
        onAffirmClick: () -> Unit,
        onGooglePayClick: () -> Unit,
        onEditListingClick: () -> Unit
    )

    /**
     * Sets whether the listing is free. If free while payment is required, the listing
     * becomes free but still requires a payment method.
     * @param isFree If the listing is free or not.
     */
    fun setIsFree(isFree: Boolean)

    /**
     * Changes whether or not payment is required for a given listing.
     * @param isRequired If payment is required or not for the listing purchase.
     */
    fun setRequiresPaymentMethod(isRequired: Boolean)

    /**
     * Sets whether or not the user has a saved payment option.
     */
    fun setHasSavedOption(hasSaved: Boolean)

    /**
     * Disables the affirm, google pay, and "+ Credit/Debit Card" buttons.
     */
    fun disableCtaOptions()

    /**
     * Enables the google pay and "+ Credit/Debit Card" buttons.
     * Affirm is enabled if [enableAffirm] is true and disabled otherwise.
     */
    fun enableCtaOptions(enableAffirm: Boolean)

    /**
     * Disables the affirm button.
     */
    fun disableAffirmButton()

    /**
     * Disables google pay click interaction.
     */
    fun disableGooglePlayClick()

    /**
     * Enables google pay click interaction.
     */
    fun enableGooglePlayClick()

    /**
     * Configures child views to only show Affirm.
     * OVERRIDING STATE!
     */
    fun excludeAllButAffirm()

    /**
     * Removes the configuration from [excludeAllButAffirm]
     * OVERRIDING STATE!
     */
    fun cancelAffirmExclusiveState()

    /**
     * Updates the affirm state. This is computed outside the scope of this class,
     * this is just for setting it.
     *
     * @param affirmState AffirmState state
     *
     */
    fun updateAffirm(
        affirmState: AffirmState,
        showAffirmInPromonentPosition: Boolean,
        onAffirmPromoClick: (Affirm.PromoRequestData?) -> Unit,
        onAffirmCheckoutClick: () -> Unit,
        shouldDisableAffirmPromo: Boolean
    )

    /**
     * Marks Google Pay as ready to checkout.
     * OVERRIDING STATE!
     */
    fun showGooglePayReadyToCheckout()

    /**
     * Reverts the state for [showGooglePayReadyToCheckout]
     */
    fun cancelGooglePayReadyToCheckout()

    /**
     * When Google Pay should show.
     */
    fun showGooglePay()

    /**
     * Hide "+Credit/Debit Card" from the CTA.
     */
    fun hideAddCreditSlashDebitCardButton()

    /**
     * True puts the CTA into the AddonsPendingInteraction override. False sets the override to
     * None, whatever override was active before.
     */
    fun togglePendingAddonInteractionState(isLoading: Boolean)

    /**
     * Current CTA state, which every controller method reads, copies and re-emits. As a
     * BehaviorRelay it replays the latest props to each new subscriber.
     */
    val ctaButtonProps: BehaviorRelay<PurchaseOptionProps>
}
