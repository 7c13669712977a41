/*
 * Turns the checkout's promo codes and cart coupons into one selectable list for the view, and
 * keeps the chosen ids in the checkout interactor. setPromoCodes builds the list, stores the
 * chosen ids in the interactor and caches the result in lastViewModel. reselectPromoCode later
 * rebuilds that cached list with a new selection. buildModel derives the summary title and
 * subtitle on both paths. handlePromoCodeResult takes the outcome of the screen that onAddClicked
 * opens, and refreshes the purchase summary after writing the id.
 */
package com.galrotro.android.ui.presenter.checkout.promocode

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.galrotro.android.R
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.CartCoupon
import com.galrotro.dagger.scope.ActivityScope
import com.galrotro.domain.common.model.promo.PromoCode
import com.galrotro.java.tracker.TsmCheckoutSectionEdit
import com.galrotro.java.tracker.TsmEnumCheckoutSectionEditType
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.legacy.checkout.presentation.CheckoutBasePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutInteractor
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodePresenter
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeViewModel
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodesViewModel
import com.galrotro.legacy.checkout.presentation.Divider
import com.galrotro.legacy.checkout.presentation.DoNotUsePromoCode
import com.galrotro.legacy.checkout.presentation.NormalPromoCode
import com.galrotro.legacy.checkout.presentation.SgoCouponCode

@ActivityScope
class CheckoutPromoCodePresenterImpl(
  private val analytics: Analytics,
  private val checkoutInteractor: CheckoutInteractor,
  crashReporter: CrashReporter,
  rxSchedulerFactory: RxSchedulerFactory2,
) : CheckoutBasePresenter<CheckoutPromoCodeUIView>(crashReporter, rxSchedulerFactory), CheckoutPromoCodePresenter {

    /**
     * Null until setPromoCodes runs with visible codes; before that, reselectPromoCode only
     * updates the interactor.
     */
    private var lastViewModel: CheckoutPromoCodesViewModel? = null

    /**
     * Title and subtitle come from the selection: none selected gives the no-promo string, one
     * gives its label and description, and several give joined labels. For example, labels A and B
     * give title "A, B" with the multiple-selected string. If the view is not a StringResolver,
     * the resolved text falls back to "".
     */
    private fun buildModel(viewModels: List<CheckoutPromoCodeViewModel>): CheckoutPromoCodesViewModel {
        val selectedPromoCodes = viewModels
                .filter {
                    // DoNotUsePromoCode and Divider are left out, so picking "do not use" counts
                    // as an empty selection.
                    it.isSelected && (it is NormalPromoCode || it is SgoCouponCode)
                }

        var label: String
        var description: String? = null

        if (selectedPromoCodes.isEmpty()) {
            label = (view?.get() as? StringResolver)?.resolveString(R.string.checkout_no_promo_code) ?: ""
        } else if (selectedPromoCodes.size == 1) {
            val selectedPromoCode = selectedPromoCodes[0]
            label = selectedPromoCode.label.orEmpty()
            val desc = selectedPromoCode.description
            // An empty description stays null rather than "".
            if (!TextUtils.isEmpty(desc)) {
                description = desc
            }
        } else {
            label = selectedPromoCodes.joinToString(", ") { it.label.orEmpty() }
            description = (view?.get() as? StringResolver)?.resolveString(R.string.checkout_multiple_promo_selected) ?: ""
        }

        return CheckoutPromoCodesViewModel(
            title = label,
            subtitle = description,
            viewModels = viewModels,
            selected = selectedPromoCodes,
        )
    }

    override fun handlePromoCodeResult(resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // A successful result is expected to carry an intent; a null one throws here.
            intent!!

            val hasPromoCode = intent.getStringExtra("com.galrotro.android.extraKeys.PROMO_CODE_ID")
            val isSgoCoupon = intent.getBooleanExtra("com.galrotro.android.extraKeys.IS_SGO_COUPON", false)

            // The flag decides whether the returned id goes to the normal or the coupon slot; a
            // missing id extra writes null to that slot.
            if (!isSgoCoupon) {
                checkoutInteractor.selectedPromoCodeId = hasPromoCode
            } else {
                checkoutInteractor.sgoCouponCode = hasPromoCode
            }
            analytics.track(
                TsmCheckoutSectionEdit(
                    TsmEnumCheckoutSectionFormSection.PROMOCODE,
                    TsmEnumCheckoutSectionEditType.ADD,
                ).apply { click_id = getClickId() }
            )
            sendToView { it.refreshPurchaseSummary() }
        }
    }

    override fun onAddClicked() {
        sendToView { it.openPromoCodeScreen() }
    }

    private fun reselectPromoCode(promoCodeId: String?) {
        // Returns early on an unchanged id, so no rebuild or redraw happens.
        if (checkoutInteractor.selectedPromoCodeId == promoCodeId) {
            return
        }

        checkoutInteractor.selectedPromoCodeId = promoCodeId

        // Each cached model is copied with selected set by exact id match, then the title and
        // subtitle are rebuilt.
        lastViewModel?.let { uiModels ->
            val updatedUiModels = uiModels.viewModels
                .map { model ->
                    model.copyChangeSelected(model.id == promoCodeId)
                }
                .toList()
            val updatedUiModel = buildModel(updatedUiModels)
            lastViewModel = updatedUiModel
            sendToView { it.setPromoCodes(updatedUiModel) }
        }
    }

    override fun setPromoCodes(
        promoCodesVisible: Boolean,
        selectedPromoCodeIdFromCallbackRaw: String?,
        promoCodes: List<PromoCode>?,
        cartCoupons: List<CartCoupon>,
    ) {
        if (promoCodesVisible) {
            if (promoCodes == null) {
                return
            }

            // An id from the callback wins over the one already stored.
            val promoCodeIdToSelectRaw = selectedPromoCodeIdFromCallbackRaw ?: checkoutInteractor.selectedPromoCodeId
            // "" means "use none" and is kept as is. Otherwise an unknown id falls back to the
            // first usable code. For example, raw "X" not in the list with "Y" usable selects "Y";
            // with no usable code, "X" stays and no normal code matches.
            val promoCodeIdToSelect = if (promoCodeIdToSelectRaw == "" || promoCodes.isEmpty()) {
                promoCodeIdToSelectRaw
            } else {
                promoCodes.find { it.id == promoCodeIdToSelectRaw }?.id ?: promoCodes.find { it.usableInThisContext }?.id ?: promoCodeIdToSelectRaw
            }

            checkoutInteractor.selectedPromoCodeId = promoCodeIdToSelect

            val domainModels = promoCodes.map { code ->
                NormalPromoCode(
                    promoCode = code,
                    isSelected = code.id == promoCodeIdToSelect
                )
            }.toMutableList<CheckoutPromoCodeViewModel>()

            // "Do not use" is preselected for "" or when no code is usable.
            if (promoCodes.isNotEmpty()) {
                domainModels += DoNotUsePromoCode(
                    isSelected = promoCodeIdToSelect == "" || promoCodes.none { it.usableInThisContext }
                )
            }

            var appliedCouponCount = 0
            // Each coupon is inserted at index 0, so coupons c1, c2 end up as [c2, c1, ...] ahead
            // of the normal codes.
            cartCoupons.forEach { coupon ->
                appliedCouponCount++
                domainModels.add(index = 0, element = SgoCouponCode(coupon, isSelected = true))
            }

            // The divider sits right after the coupons, and only when normal codes follow them.
            if (appliedCouponCount > 0 && promoCodes.isNotEmpty()) {
                domainModels.add(index = appliedCouponCount, element = Divider("sgo-discount-code-divider"))
            }

            val uiModel = buildModel(domainModels)
            lastViewModel = uiModel

            // These checks run in order, so a later match overrides an earlier one. If no code is
            // usable but the id still matches one, the stored id is first set to that code and
            // then to "".
            val currentSelectedModel = uiModel.viewModels.find { it is NormalPromoCode && it.isSelected }
            if (currentSelectedModel != null) {
                checkoutInteractor.selectedPromoCodeId = currentSelectedModel.id
            }

            val nonePromoCode = uiModel.viewModels.find { it is DoNotUsePromoCode && it.isSelected }
            if (nonePromoCode != null) {
                checkoutInteractor.selectedPromoCodeId = ""
            }

            // Stores the first selected coupon in the list, which is the last one in cartCoupons.
            val sgoCode = uiModel.viewModels.find { it is SgoCouponCode && it.isSelected }
            if (sgoCode != null) {
                checkoutInteractor.sgoCouponCode = sgoCode.id
            }

            sendToView { it.setPromoCodes(uiModel) }

            sendToView { it.showPromoCodeFields() }
        } else {
            // While hidden, the callback id is still applied, and the cached list is redrawn if it
            // changed.
            reselectPromoCode(selectedPromoCodeIdFromCallbackRaw)
            sendToView { it.hidePromoCodeFields() }
        }
    }

    override fun setSelectedPromoCode(promoCode: CheckoutPromoCodeViewModel?) {
        // A null model throws.
        val code = promoCode!!
        val selectedPromoCodeId = checkoutInteractor.selectedPromoCodeId
        // Reselecting the current id skips tracking and all view updates.
        if (selectedPromoCodeId != null && selectedPromoCodeId == code.id) {
            return
        }
        when (code) {
            is DoNotUsePromoCode -> trackPromoCodeSelected(promoCode = null)
            is NormalPromoCode -> {
                // Unusable codes are not tracked, but they are still selected below.
                if (code.promoCode.usableInThisContext) {
                    trackPromoCodeSelected(code.promoCode)
                }
            }

            is SgoCouponCode, is Divider, is CheckoutPromoCodeViewModel.Manual, is CheckoutPromoCodeViewModel.Wallet -> {}
        }

        reselectPromoCode(code.id)

        sendToView { it.resetPromoCodeError() }
        sendToView { it.refreshPurchaseSummary() }
    }

    /**
     * A null code is tracked as USE_NONE; any other code is tracked as USE_SAVED.
     */
    private fun trackPromoCodeSelected(promoCode: PromoCode?) {
        analytics.track(
            TsmCheckoutSectionEdit(
                TsmEnumCheckoutSectionFormSection.PROMOCODE,
                if (promoCode == null)
                    TsmEnumCheckoutSectionEditType.USE_NONE
                else
                    TsmEnumCheckoutSectionEditType.USE_SAVED
            ).apply { click_id = getClickId() }
        )
    }
}
