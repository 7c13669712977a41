/*
 * Forwards a click to the handler of one of many views, fragments or holders. Each instance pairs
 * a target object with an integer clickId, and onClick picks the branch for that id, casts target
 * to the type that branch expects, and calls that object's listener, callback or dismiss. Ids 0 to
 * 28 each have their own branch, and every other value falls to the last one. Most branches only
 * forward to a nullable listener and do nothing when it is unset. Id 16 instead builds and shows a
 * price entry dialog from the target's selected and absolute price ranges.
 */
package com.galrotro.android.event.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetView
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListView
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttributionView
import com.galrotro.android.debug.SevenpackConfigFeatureProvider
import com.galrotro.android.event.GeneralAdmissionListingController
import com.galrotro.android.event.presales.RemediationAccessCodeEntryModelView
import com.galrotro.android.event.presales.RemediationPresaleModelView
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFilterSwitchView
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersButtonView
import com.galrotro.android.event.ui.hybrid.listing.ListingFiltersPriceView
import com.galrotro.android.event.ui.hybrid.listing.toolbar.HybridUiToolbar
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.HybridUiToolbarPillFiltersIcon
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.HybridUiToolbarPillView
import com.galrotro.android.nfl_authenticated.NflAuthenticatedExplainerFragment
import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.phoneverification.SgVerificationCodeInputView
import com.galrotro.android.support.ui.view.ContactSupportTopicItemView
import com.galrotro.android.support.ui.view.SupportContactCategoryItemView
import com.galrotro.android.support.ui.view.SupportContactMethodItemView
import com.galrotro.android.swaps.SwapsExplainerFragment
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ui.dialogs.PositiveButtonStyle
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.DigitsOnlyTextWatcher
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.contract.navigation.NflAuthenticatedExplainerNavigable
import com.galrotro.event.view.R
import com.galrotro.java.tracker.TsmEnumModalItemItemType
import com.galrotro.java.tracker.TsmEnumModalItemModalType
import com.galrotro.java.tracker.TsmEnumModalItemUiOrigin

/**
 * Click listener shared by several views; [clickId] selects which target's click handling runs.
 */
class DispatchingClickListener(
    private val target: Any,
    private val clickId: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The clickId and target must be created as a matching pair, because each branch does an
        // unchecked cast and a target of the wrong type throws ClassCastException at click time,
        // not at construction.
        if (clickId == 0) {
            (target as GAListingView).let {
                // Sends the view's current data listing to the listener, so the listing reported
                // is whatever was last bound, not what was bound when the listener was attached.
                it.onListingClickListener?.onListingClick(it.data)
            }
        } else if (clickId == 1) {
            (target as TransferManagerView).let {
                it.viewAllClickListener()
            }
        } else if (clickId == 2) {
            (target as EventTicketMsv).let {
                // A click on a view whose ticket is still null is ignored, because clickListener
                // only runs inside the non-null let.
                it.ticket?.let { ticket ->
                    it.clickListener(ticket)
                }
            }
        } else if (clickId == 3) {
            (target as EventTicketsHeaderHeadlineView).let {
                it.listener?.openAvailableOffline()
            }
        } else if (clickId == 4) {
            (target as EventTicketsHeaderView).let {
                // Passes the header's helpfulLinkAction along with the click so the listener knows
                // which help link the tab stands for.
                it.listener?.onClickHelpHeaderTab(it.helpfulLinkAction)
            }
        } else if (clickId == 5) {
            (target as MapWidgetView).let {
                // The third argument is always null from this path; only the widget data and the
                // view data come from the clicked view.
                it.mapClickListener?.onMapFrameClicked(
                    it.widgetData,
                    it.data,
                    null,
                )
            }
        } else if (clickId == 6) {
            (target as GenericListFragment).let {
                it.dismiss()
            }
        } else if (clickId == 7) {
            (target as GenericListView).let {
                it.viewMoreListener()
            }
        } else if (clickId == 8) {
            (target as WeatherAttributionView).let {
                it.listener.onWeatherAttributionClicked()
            }
        } else if (clickId == 9) {
            (target as SevenpackConfigFeatureProvider).let {
                // The menu is anchored to the clicked view, so this branch requires a non-null v
                // and throws if onClick is called with null.
                it.showUnhandledListingDebuggingMenu(v!!)
            }
        } else if (clickId == 10) {
            (target as GeneralAdmissionListingController.QuantityHeaderViewHolder).let {
                it.listener?.onFiltersClicked()
            }
        } else if (clickId == 11) {
            (target as RemediationAccessCodeEntryModelView).let {
                // Decides by the submit button's current label: when it reads the clear string,
                // the click clears the field and calls clearListener; with any other label, for
                // example after typing a code, it hides the keyboard and submits the typed text.
                if (it.layout.accessCodeSubmit.text == it.resources.getString(R.string.access_code_clear)) {
                    it.layout.accessCodeEdit.setText("")
                    it.clearListener()
                } else {
                    KeyboardUtils.hideKeyboard(it.layout.accessCodeEdit, true)
                    // The text is read after the keyboard is hidden, and it is passed to
                    // submitListener exactly as typed.
                    it.submitListener(it.layout.accessCodeEdit.text.toString())
                }
            }
        } else if (clickId == 12) {
            (target as RemediationPresaleModelView).let {
                it.clickListener?.invoke(it.presale)
            }
        } else if (clickId == 13) {
            (target as EventPromotionView).let {
                it.listener?.onPromotionClicked()
            }
        } else if (clickId == 14) {
            (target as HybridListingFilterSwitchView).let {
                // Flips the switch state on each click of the row, so true becomes false and false
                // becomes true, which lets the whole view act as the toggle.
                it.binding.filterSwitch.isChecked = !it.binding.filterSwitch.isChecked
            }
        } else if (clickId == 15) {
            (target as HybridListingFiltersButtonView).let {
                it.listener.onButtonPressed()
            }
        } else if (clickId == 16) {
            (target as ListingFiltersPriceView).let {
                // The return leaves onClick itself, because let is inline, so with no histogram
                // model no dialog is built at all.
                val histogramValues = it.histogramModel ?: return
                // absolute min and max prices
                val absoluteMin = histogramValues.absoluteMinValue
                val absoluteMax = histogramValues.absoluteMaxValue

                // current selected price filter
                val currentValuesData = it.currentValuesOutput ?: return

                val currentMin = currentValuesData.currentMinPrice
                val currentMax = currentValuesData.currentMaxPrice

                val dialogView = LayoutInflater.from(it.context)
                    .inflate(R.layout.view_price_filter_dialog, null)

                val minBox = dialogView.findViewById<EditText>(R.id.min)
                val maxBox = dialogView.findViewById<EditText>(R.id.max)
                // Clearing the transformation makes each box show its text exactly as it is set
                // and typed.
                minBox.transformationMethod = null
                maxBox.transformationMethod = null
                minBox.addTextChangedListener(DigitsOnlyTextWatcher())
                maxBox.addTextChangedListener(DigitsOnlyTextWatcher())

                // Both boxes start from the currently selected range, formatted with the view's
                // shared integer format, not from the absolute range.
                minBox.setText(ListingFiltersPriceView.INTEGER_FORMAT.format(currentMin))
                maxBox.setText(ListingFiltersPriceView.INTEGER_FORMAT.format(currentMax))
                // Puts the cursor after the last character, so a min box showing 25 gets selection
                // index 2 and typing appends.
                minBox.setSelection(minBox.text.length)

                // Posting defers focus and keyboard until the queued UI work ahead of it has run,
                // which places it after the dialog is built and shown below.
                minBox.post {
                    minBox.requestFocus()
                    KeyboardUtils.showKeyboard(minBox)
                }

                // One listener instance is built here and reused both by the dialog's positive
                // button and by the keyboard action on maxBox, so both paths run the same handling
                // with the same current and absolute bounds.
                val positiveListener: DialogInterface.OnClickListener =
                    ListingFiltersPriceView.createPositiveDialogListener(
                        minBox = minBox,
                        currentMin = currentMin,
                        maxBox = maxBox,
                        currentMax = currentMax,
                        absoluteMin = absoluteMin,
                        absoluteMax = absoluteMax,
                        listingFiltersPriceView = it,
                        dialogView = dialogView
                    )

                // The built dialog uses the inflated price view as its body and a single green OK
                // button wired to positiveListener.
                val alertDialog = GalroTroAlertDialogBuilder(it.context).apply {
                    setTitle(R.string.enter_a_price)
                    contentView = dialogView
                    positiveText = context.getString(R.string.ok)
                    positiveButtonStyle = PositiveButtonStyle.Green
                    positiveClickListener = positiveListener
                }.build()

                // prevent canceling by touching outside the dialog
                alertDialog.setCanceledOnTouchOutside(false)

                // handle the keyboard when the dialog is shown
                alertDialog.setOnShowListener(
                    ListingFiltersPriceView.createOnShowKeyboardListener(minBox)
                )

                // show the dialog once the show listener has been attached
                alertDialog.show()

                // set "ok" button on keyboard to act just like the positive button
                maxBox.setOnEditorActionListener(
                    ListingFiltersPriceView.createKeyboardOkButtonListener(
                        positiveListener = positiveListener,
                        alertDialog = alertDialog,
                        dialogView = dialogView
                    )
                )
            }
        } else if (clickId == 17) {
            (target as HybridUiToolbar).let {
                it.listener?.onBackPressed()
            }
        } else if (clickId == 18) {
            (target as HybridUiToolbarPillFiltersIcon).let {
                // The pill's callback receives the clicked view itself, so v must be non-null
                // here.
                it.model.callback.invoke(v!!)
            }
        } else if (clickId == 19) {
            (target as HybridUiToolbarPillView).let {
                // Same as the filters icon: the model callback gets the clicked view and requires
                // it non-null.
                it.model.callback.invoke(v!!)
            }
        } else if (clickId == 20) {
            (target as SwapsCalloutModel).let {
                // When listener is null the safe call skips the whole invocation, so returnPolicy
                // is never read. When a listener is set, returnPolicy must be non-null or this
                // throws.
                it.listener?.invoke(it.returnPolicy!!)
            }
        } else if (clickId == 21) {
            (target as NflAuthenticatedExplainerFragment).let {
                // The analytics event is sent before dismiss, and it records the explainer's
                // origin mapped onto the tracker's origin enum, so checkout maps to CHECKOUT and
                // performer maps to PERFORMER.
                it.analytics.onModalItemClickAction.onModalItemClickAction(
                    TsmEnumModalItemModalType.NFL_AUTHENTICATED,
                    TsmEnumModalItemItemType.GOT_IT,
                    when (it.origin) {
                        NflAuthenticatedExplainerNavigable.Origin.CHECKOUT -> TsmEnumModalItemUiOrigin.CHECKOUT
                        NflAuthenticatedExplainerNavigable.Origin.PERFORMER -> TsmEnumModalItemUiOrigin.PERFORMER
                    }
                )

                it.dismiss()
            }
        } else if (clickId == 22) {
            (target as PhoneVerificationFragment).let {
                it.bridge.onClosePhoneVerification()
            }
        } else if (clickId == 23) {
            (target as SgVerificationCodeInputView).let {
                KeyboardUtils.showKeyboard(it)
            }
        } else if (clickId == 24) {
            (target as ContactSupportTopicItemView).let {
                // This listener receives the item view itself, while the two support rows below
                // pass their bound model instead.
                it.listener?.onClick(it)
            }
        } else if (clickId == 25) {
            (target as SupportContactCategoryItemView).let {
                it.listener?.onClick(it.supportCategory)
            }
        } else if (clickId == 26) {
            (target as SupportContactMethodItemView).let {
                it.listener?.onClick(it.contactMethod)
            }
        } else if (clickId == 27) {
            (target as SwapsExplainerFragment).let {
                it.dismiss()
            }
        } else if (clickId == 28) {
            (target as BarcodeIngestActivity.Companion.QuantityViewHolder).let {
                // The quantity and its display string are sent together, and quantityString must
                // be non-null when the row is clicked.
                it.onQuantityClicked(it.quantity, it.quantityString!!)
            }
        } else {
            (target as BarcodeIngestActivity.Companion.SectionViewHolder).let {
                // A row whose section is null makes onClick return without calling onSectionClick.
                // This else branch also receives every clickId outside 0 to 28.
                it.onSectionClick(it.section ?: return)
            }
        }
    }
}
