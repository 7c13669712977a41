/*
 * Keeps the checkout call-to-action state as one immutable PurchaseOptionProps held in a
 * BehaviorRelay that starts from the default props. Setters read the current value, build a
 * modified copy and push it back, so observers of ctaButtonProps always receive a whole props
 * object. Each button is a Hidden or Shown ButtonState with enabled and click-listening flags, and
 * the private enable and disable helpers change only the enabled flag. Overriding configurations
 * (Affirm selected, Google Pay ready, add-ons pending) are set and cleared separately from the
 * buttons' own states.
 */
package com.galrotro.legacy.checkout.presentation

import com.eldarix.android.Affirm

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.ButtonState
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.ButtonState.Hidden
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.ButtonState.Shown
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.Configuration
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps.Requirements
import com.galrotro.legacy.checkout.presentation.affirm.toPromoProps

class CheckoutCtaControllerImpl(
    private val checkoutInteractor: CheckoutInteractor
) : CheckoutCtaController {
    override fun setClickListeners(
        onAddCreditSlashDebitCardClick: () -> Unit,
        onCheckoutButtonClick: () -> Unit,
        onAffirmClick: () -> Unit,
        onGooglePayClick: () -> Unit,
        onEditListingClick: () -> Unit
    ) {
        ctaButtonProps.value!!.copy(
            onAddCreditCardClick = onAddCreditSlashDebitCardClick,
            onCheckoutButtonClick = onCheckoutButtonClick,
            onAffirmClick = onAffirmClick,
            onGooglePayClick = onGooglePayClick,
            onEditListingClick = onEditListingClick
        ).let { ctaButtonProps.accept(it) }
    }

    /**
     * The result depends on the current requirements: from PaymentRequired, true gives
     * FreeAndPaymentMethodRequired; from Free or FreeAndPaymentMethodRequired, true gives Free;
     * false always gives PaymentRequired. So calling it twice with true drops the payment-method
     * part.
     */
    override fun setIsFree(isFree: Boolean) {
        ctaButtonProps.value!!.copy(
            requirements = when {
                isFree && ctaButtonProps.value?.requirements is Requirements.PaymentRequired ->
                    Requirements.FreeAndPaymentMethodRequired

                !isFree -> Requirements.PaymentRequired

                else -> Requirements.Free
            }
        ).let { ctaButtonProps.accept(it) }
    }

    /**
     * Mirrors setIsFree: from Free, true gives FreeAndPaymentMethodRequired; otherwise true gives
     * PaymentRequired and false gives Free. Calling both setters with true, in either order, ends
     * at FreeAndPaymentMethodRequired.
     */
    override fun setRequiresPaymentMethod(isRequired: Boolean) {
        ctaButtonProps.value!!.copy(
            requirements = when {
                isRequired && ctaButtonProps.value?.requirements is Requirements.Free ->
                    Requirements.FreeAndPaymentMethodRequired

                !isRequired -> Requirements.Free

                else -> Requirements.PaymentRequired
            }
        ).let { ctaButtonProps.accept(it) }
    }

    override fun setHasSavedOption(hasSaved: Boolean) {
        ctaButtonProps.value!!.copy(
            hasACardSaved = hasSaved
        ).let { ctaButtonProps.accept(it) }
    }

    /**
     * Visibility and click listening stay as they were, so hidden buttons remain hidden.
     */
    override fun disableCtaOptions() {
        val props = ctaButtonProps.value!!
        props.copy(
            affirm = props.affirm.disable(),
            googlePay = props.googlePay.disable(),
            addCreditSlashDebitCardButton = props.addCreditSlashDebitCardButton.disable()
        ).let { ctaButtonProps.accept(it) }
    }

    /**
     * A false enableAffirm actively disables Affirm instead of leaving its enabled flag untouched.
     */
    override fun enableCtaOptions(enableAffirm: Boolean) {
        val props = ctaButtonProps.value!!
        props.copy(
            affirm = when {
                enableAffirm -> props.affirm.enable()

                else -> props.affirm.disable()
            },
            googlePay = props.googlePay.enable(),
            addCreditSlashDebitCardButton = props.addCreditSlashDebitCardButton.enable()
        ).let { ctaButtonProps.accept(it) }
    }

    override fun disableAffirmButton() {
        val props = ctaButtonProps.value!!
        props.copy(
            affirm = props.affirm.disable()
        ).let { ctaButtonProps.accept(it) }
    }

    /**
     * Only the click-listening flag changes; enabled state and visibility are kept, so Google Pay
     * can look enabled while ignoring clicks.
     */
    override fun disableGooglePlayClick() {
        ctaButtonProps.value!!.let { props ->
            props.copy(
                googlePay = when (props.googlePay) {
                    is Hidden -> Hidden(
                        isEnabled = props.googlePay.isEnabled,
                        isListeningForClicks = false
                    )

                    is Shown -> Shown(
                        isEnabled = props.googlePay.isEnabled,
                        isListeningForClicks = false
                    )
                }
            ).let { ctaButtonProps.accept(it) }
        }
    }

    override fun enableGooglePlayClick() {
        ctaButtonProps.value!!.let { props ->
            props.copy(
                googlePay = when (props.googlePay) {
                    is Hidden -> Hidden(
                        isEnabled = props.googlePay.isEnabled,
                        isListeningForClicks = true
                    )

                    is Shown -> Shown(
                        isEnabled = props.googlePay.isEnabled,
                        isListeningForClicks = true
                    )
                }
            ).let { ctaButtonProps.accept(it) }
        }
    }

    /**
     * Sets the override and hides the Affirm promo together; cancelAffirmExclusiveState reverses
     * both.
     */
    override fun excludeAllButAffirm() {
        val props = ctaButtonProps.value!!
        props.copy(
            overridingConfiguration = Configuration.AffirmSelected,
            affirmPromoProps = props.affirmPromoProps.copy(hidePromo = true)
        ).let { ctaButtonProps.accept(it) }
    }

    override fun cancelAffirmExclusiveState() {
        // Acts only while AffirmSelected is the override, so it does not clear a Google Pay or
        // add-ons override; otherwise nothing is pushed.
        if (ctaButtonProps.value?.overridingConfiguration is Configuration.AffirmSelected) {
            val props = ctaButtonProps.value!!
            props.copy(
                overridingConfiguration = Configuration.None,
                affirmPromoProps = props.affirmPromoProps.copy(hidePromo = false)
            ).let { ctaButtonProps.accept(it) }
        }
    }

    /**
     * UI for [AffirmState.Uninitiated] is hidden and UI for [AffirmState.Eligible] is shown.
     * [AffirmState.NotEligible] is shown disabled only when [showAffirmInPromonentPosition] is set.
     */
    override fun updateAffirm(
        affirmState: AffirmState,
        showAffirmInPromonentPosition: Boolean,
        onAffirmPromoClick: (Affirm.PromoRequestData?) -> Unit,
        onAffirmCheckoutClick: () -> Unit,
        shouldDisableAffirmPromo: Boolean
    ) {
        val props = ctaButtonProps.value!!
        // Replaces the Affirm button state, promo props and Affirm click handler in one push, so
        // this handler and the one from setClickListeners overwrite each other and the later call
        // wins.
        props.copy(
            affirm = when (affirmState) {
                is AffirmState.Uninitiated -> Hidden(
                    isEnabled = false,
                    isListeningForClicks = false
                )

                is AffirmState.Eligible -> Shown(
                    isEnabled = true,
                    isListeningForClicks = true
                )

                is AffirmState.NotEligible -> when (showAffirmInPromonentPosition) {
                    // Not eligible and not prominent stays hidden, with clicks off but the enabled
                    // flag still set.
                    false -> Hidden(isEnabled = true, isListeningForClicks = false)
                    true -> Shown(isEnabled = false, isListeningForClicks = false)
                }
            },
            affirmPromoProps = affirmState.toPromoProps(
                enabled = shouldDisableAffirmPromo,
                onOfferClick = onAffirmPromoClick
            ),
            onAffirmClick = onAffirmCheckoutClick
        ).let { ctaButtonProps.accept(it) }
    }

    override fun showGooglePayReadyToCheckout() {
        // Replaces whatever override is current, including AffirmSelected and
        // AddonsPendingInteraction.
        ctaButtonProps.value!!
            .copy(overridingConfiguration = Configuration.GPayReadyToCheckout)
            .let { ctaButtonProps.accept(it) }
    }

    override fun cancelGooglePayReadyToCheckout() {
        // Clears only its own override; the props are pushed even when unchanged, so observers get
        // a repeat of the current value.
        ctaButtonProps.value!!
            .let { props ->
                if (props.overridingConfiguration is Configuration.GPayReadyToCheckout) props.copy(
                    overridingConfiguration = Configuration.None
                ) else props
            }
            .let { ctaButtonProps.accept(it) }
    }

    override fun showGooglePay() {
        // Forces the Shown state while keeping the current enabled and click-listening flags.
        val props = ctaButtonProps.value!!
        props.copy(
            googlePay = Shown(
                isEnabled = props.googlePay.isEnabled,
                isListeningForClicks = props.googlePay.isListeningForClicks
            )
        ).let { ctaButtonProps.accept(it) }
    }

    override fun hideAddCreditSlashDebitCardButton() {
        // Only visibility changes; the enabled and listening flags are copied from the current
        // button.
        ctaButtonProps.value!!
            .copy(
                addCreditSlashDebitCardButton = Hidden(
                    isEnabled = ctaButtonProps.value!!.addCreditSlashDebitCardButton.isEnabled,
                    isListeningForClicks = ctaButtonProps.value!!.addCreditSlashDebitCardButton.isListeningForClicks
                )
            )
            .let { ctaButtonProps.accept(it) }
    }

    /**
     * Created with defaultProps, so the relay holds a value from construction on and the value
     * reads in the setters find props to copy.
     */
    override val ctaButtonProps: BehaviorRelay<PurchaseOptionProps> = BehaviorRelay
        .createDefault(PurchaseOptionProps.defaultProps)

    override fun togglePendingAddonInteractionState(isLoading: Boolean) {
        // Unlike the cancel methods, false resets any override to None, including AffirmSelected
        // or GPayReadyToCheckout.
        ctaButtonProps.value!!
            .copy(
                overridingConfiguration = when {
                    isLoading -> Configuration.AddonsPendingInteraction
                    else -> Configuration.None
                }
            )
            .let { ctaButtonProps.accept(it) }
    }

    /**
     * Disables the button, keeping its visibility and whether it listens for clicks.
     */
    private fun ButtonState.disable() = when (this) {
        is Hidden -> Hidden(
            isEnabled = false,
            isListeningForClicks = isListeningForClicks
        )

        is Shown -> Shown(
            isEnabled = false,
            isListeningForClicks = isListeningForClicks
        )
    }

    /**
     * Enables the button, keeping its visibility and whether it listens for clicks.
     */
    private fun ButtonState.enable() = when (this) {
        is Hidden -> Hidden(isEnabled = true, isListeningForClicks = isListeningForClicks)
        is Shown -> Shown(isEnabled = true, isListeningForClicks = isListeningForClicks)
    }
}
