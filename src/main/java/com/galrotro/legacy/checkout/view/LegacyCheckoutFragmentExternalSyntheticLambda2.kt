/*
 * A single click listener serves many checkout controls, and classId picks the action. The actions
 * cover add-ons, payment, contact info, shipping, promo codes, a help popup, login, clearing the
 * error banner, adding payment or a promo code, and changing price types. Most branches forward to
 * the fragment or its presenters. The shipping and promo branches also toggle section expansion,
 * and the contact, shipping and promo branches record the section click for tracking.
 */
package com.galrotro.legacy.checkout.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.MaxWidthFrameLayout
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection

class LegacyCheckoutFragmentExternalSyntheticLambda2(
    val fragment: LegacyCheckoutFragment,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classId) {
            0 -> fragment.checkoutRootAddOnsPresenter.onExtrasLineClicked()
            1 -> fragment.onClickPayment()
            2 -> {
                val navigation = fragment.requireNavigation()
                val email = fragment.checkoutDataMemoryStore.email
                val phone = fragment.checkoutDataMemoryStore.phone
                val contactErrors = fragment.fragmentState.contactErrors
                // The stored email and phone and the current contact errors are handed over, so
                // the contact screen opens with them. The section click is recorded after
                // navigating.
                navigation.contactInfo.navigateToAddContactInfo(fragment, email, phone, contactErrors)
                fragment.clickSection(TsmEnumCheckoutSectionFormSection.CONTACT)
            }
            3 -> {
                val layoutShippingAddresses: View = fragment.checkoutSectionsBinding.includeShipping.layoutShippingAddresses
                // An open address list is collapsed. Otherwise it is expanded only when addresses
                // exist, and with no addresses the user goes to the add-address flow.
                if (layoutShippingAddresses.visibility == View.VISIBLE) {
                    fragment.collapseShippingSection()
                } else if (!fragment.checkoutSectionsBinding.includeShipping.viewShippingAddresses.state.addresses.isEmpty()) {
                    // The expanded flag is saved in fragment state before the header changes and
                    // the height animation starts. The animation gets the portrait scroll view's
                    // width and an ExpandShippingCallback.
                    fragment.fragmentState.sectionShippingAddressesExpanded = true
                    val layoutShippingHeader: CheckoutSectionLayout = fragment.checkoutSectionsBinding.includeShipping.layoutShippingHeader
                    layoutShippingHeader.setExpanded(true, false)
                    AnimationUtils.animateExpandHeight(
                        fragment.checkoutSectionsBinding.includeShipping.layoutShippingAddresses,
                        fragment.portraitScrollView.width,
                        ExpandShippingCallback(fragment),
                    )
                } else if (fragment.authController.isLoggedIn) {
                    // A logged-in user with no saved addresses starts the add flow with no address
                    // and the flag set to false.
                    fragment.onClickAddShipping(null, false)
                } else {
                    // Guests edit the address they already entered
                    fragment.onClickAddShipping(fragment.checkoutInteractor.selectedShippingAddress, true)
                }
                // This click is recorded whichever of the four shipping cases ran.
                fragment.clickSection(TsmEnumCheckoutSectionFormSection.DELIVERY_ADDRESS)
            }
            4 -> {
                // A visible list collapses only if its header is expanded, and a visible but
                // collapsed list changes nothing. A hidden list is opened through
                // expandCodesSection. The tracking call runs in all three cases.
                if (fragment.promoCodeBinding.layoutCodes.visibility == View.VISIBLE) {
                    if (fragment.promoCodeBinding.layoutCodesHeader.expanded) {
                        fragment.fragmentState.sectionPromoCodeExpanded = false
                        val layoutCodesHeader: CheckoutSectionLayout = fragment.promoCodeBinding.layoutCodesHeader
                        layoutCodesHeader.setExpanded(false, false)
                        AnimationUtils.animateCollapseHeight(
                            fragment.promoCodeBinding.layoutCodes,
                            CollapseCodesCallback(fragment),
                        )
                    }
                } else {
                    fragment.expandCodesSection()
                }
                fragment.clickSection(TsmEnumCheckoutSectionFormSection.PROMOCODE)
            }
            5 -> {
                // Shows a help popup below the "promo code not supported" icon
                val popupView = fragment.layoutInflater.inflate(2131559088, null, false)
                val textView: TextView? = ViewBindings.findChildViewById<GalroTroTextView>(popupView, 2131363528)
                // The popup layout must contain this text view. If it does not, this fails at once
                // and names the missing id's resource.
                if (textView == null) {
                    val resourceName = popupView.resources.getResourceName(2131363528)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // This cast requires the inflated root to be a MaxWidthFrameLayout.
                val root: View = popupView as MaxWidthFrameLayout
                textView.setText(2131952664)
                textView.applyTypestyle(2130969817, null)
                textView.setTextColorAttr(2130969739)
                // The width is 250 dp converted to pixels, and -2 is WRAP_CONTENT for the height.
                val window = PopupWindow(root, ViewUtils.dpToPx(250.0f, root.context).toInt(), -2)
                // A transparent background together with the outside-touchable and focusable flags
                // lets a tap outside the popup or the back key close it.
                window.setBackgroundDrawable(ColorDrawable(0))
                window.isOutsideTouchable = true
                window.isFocusable = true
                window.showAsDropDown(fragment.promoCodeBinding.imagePromoCodeNotSupportedHelp)
            }
            6 -> {
                val string = fragment.getString(2131951887)
                val email = fragment.checkoutDataMemoryStore.email
                // Opens login with a fixed message and the stored email, or an empty string if
                // there is none.
                fragment.requireNavigation().auth.navigateToAuth(string, email.orEmpty())
            }
            7 -> {
                // Clears the error text and hides the banner.
                fragment.checkoutSectionsBinding.includeCheckoutError.textError.text = null
                fragment.checkoutSectionsBinding.includeCheckoutError.layoutError.visibility = View.GONE
            }
            // The flag passed is true only when the user is not logged in.
            8 -> fragment.onClickAddPayment(!fragment.authController.isLoggedIn)
            // Id 9 adds a promo code. Every other id, negative ones included, changes price types.
            9 -> fragment.checkoutPromoCodePresenter.onAddClicked()
            else -> fragment.checkoutRootPriceTypePresenter.onChangePriceTypesButtonClicked()
        }
    }
}
