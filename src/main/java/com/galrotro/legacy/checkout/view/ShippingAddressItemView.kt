/*
 * Renders one shipping address row with a static map, name, one-line address, default badge,
 * optional selection radio button and an options popup. Setting data fills the text at once but
 * delays the map request until mapImage is laid out and its width is known. Popup and radio
 * actions are passed to the lambdas set through the setters, and an action with no matching lambda
 * throws NoListenerRegisteredException. setDisableDeletion and setShowDeleteProgress share the
 * deletion flag and the options menu visibility.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import androidx.core.widget.PopupMenuCompat
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.googlemaps.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.CheatSheet
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.legacy.checkout.presentation.exception.NoListenerRegisteredException

class ShippingAddressItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0), AdapterItemView<ShippingAddress> {

    /**
     * Resolved from the context by GalroTroDaggerUtils to obtain the image loader.
     */
    fun interface ViewComponent {
        fun imageLoader(): SgImageLoader
    }

    internal val imageLoader: SgImageLoader = GalroTroDaggerUtils.getViewComponent<ViewComponent>(context).imageLoader()

    /**
     * Backing field for data; it is null until the first assignment, and the click handlers return
     * early while it is null.
     */
    private var currentData: ShippingAddress? = null
    private var isDeletionDisabled = false

    internal val mapImage: RoundedCornerImageView
    private val firstLastName: GalroTroTextView
    private val addressSingleLine: GalroTroTextView

    private val optionsMenu: View
    private val deleteProgress: View
    private val defaultIndicator: View
    private val selectedAddressRadioButton: RadioButton

    private val popupMenu: PopupMenu
    /**
     * One builder is shared by all map loads, and each load calls reset() before setting size,
     * position and address.
     */
    internal val builder: GoogleMapsStaticMapsUrlHelper.Builder

    private var removeListener: ((ShippingAddress) -> Unit)? = null
    private var setAsDefaultListener: ((ShippingAddress) -> Unit)? = null
    private var selectedListener: ((ShippingAddress) -> Unit)? = null

    /**
     * Reading before the first set fails in requireNotNull with IllegalArgumentException.
     */
    override var data: ShippingAddress
        get() = requireNotNull(currentData) { "Contract expects value not to be retrieved before being set" }
        set(data) {
            currentData = data

            val address = ShippingAddressDisplay.getSingleLineAddress(context, data)

            // The lambda runs once mapImage has a width and reads data again at that time, while
            // the address text comes from this call.
            ViewUtils.runWhenLaidOut(mapImage) {
                // Width is capped at 640 pixels, so a 1080 px wide view requests 640 and a 300 px
                // view requests 300.
                val pixels = mapImage.width.coerceAtMost(640)
                val sizePx = pixels
                val shippingAddress = this@ShippingAddressItemView.data

                imageLoader.load(
                    builder
                        .reset()
                        .withSize(sizePx, 100.dp)
                        .withLatLng(shippingAddress.lat, shippingAddress.lon)
                        .withAddress(address)
                        .build()
                )
                    .setChain(
                        RoundBitmapImageLoaderMiddleware(
                            cornerType = CornerType.HALF,
                            cornerTypeDimension = CornerTypeDimension.Px(4.dp),
                        )
                    )
                    .into(mapImage)
                    .execute()
            }

            firstLastName.text = ShippingAddressDisplay.getFirstAndLastName(context, data)
            addressSingleLine.text = address

            // A null isDefault counts as false, so the set-as-default item shows and the badge is
            // hidden; true does the opposite.
            popupMenu.menu.findItem(R.id.popup_set_as_default_address).isVisible = !(data.isDefault ?: false)
            defaultIndicator.visibility = if (data.isDefault ?: false) View.VISIBLE else View.GONE
        }

    /**
     * Hiding the options menu also hides the anchor whose click and drag listeners open the popup;
     * the flag makes setShowDeleteProgress throw from then on.
     */
    fun setDisableDeletion(disableDeletion: Boolean) {
        isDeletionDisabled = disableDeletion

        optionsMenu.visibility = if (disableDeletion) View.GONE else View.VISIBLE
    }

    fun setOnRemoveItemClickedListener(listener: ((ShippingAddress) -> Unit)?) {
        removeListener = listener
    }

    fun setOnSetAsDefaultClickedListener(listener: ((ShippingAddress) -> Unit)?) {
        setAsDefaultListener = listener
    }

    fun setOnSelectedShippingAddressChangeListener(selectedChangeListener: ((ShippingAddress) -> Unit)?) {
        selectedListener = selectedChangeListener
    }

    /**
     * Shows the radio button on first use and sets its checked state without notifying
     * selectedListener.
     */
    fun setSelectedAddress(isDefault: Boolean) {
        if (selectedAddressRadioButton.visibility != View.VISIBLE) {
            selectedAddressRadioButton.visibility = View.VISIBLE
        }

        // Detaching the listener before the programmatic isChecked change keeps selectedListener
        // from firing, then the listener for user taps is attached again.
        selectedAddressRadioButton.setOnCheckedChangeListener(null)
        selectedAddressRadioButton.isChecked = isDefault
        // With no selectedListener this throws; with a listener but no data yet it returns without
        // calling it.
        selectedAddressRadioButton.setOnCheckedChangeListener { _, _ ->
            selectedListener?.invoke(currentData ?: return@setOnCheckedChangeListener)
                ?: throw NoListenerRegisteredException("Must register a onSelectedShippingAddressChanged for update address events!")
        }
    }

    /**
     * Only valid while deletion is enabled, otherwise IllegalStateException. True shows the
     * spinner and hides the menu, and false does the reverse.
     */
    fun setShowDeleteProgress(showProgress: Boolean) {
        if (isDeletionDisabled) {
            throw IllegalStateException("Cannot set progress for deletion when deletion is disabled.")
        }

        optionsMenu.visibility = if (showProgress) View.GONE else View.VISIBLE
        deleteProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    /**
     * Property initializers above, including imageLoader, run before this block, which inflates
     * the layout and binds each view.
     */
    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_shipping_address_item, this)

        mapImage = findViewById(R.id.shippingAddressMap)
        firstLastName = findViewById(R.id.shipping_first_last_name)
        addressSingleLine = findViewById(R.id.shipping_address_single_line)
        optionsMenu = findViewById(R.id.shipping_options_menu)
        deleteProgress = findViewById(R.id.shipping_delete_progress)
        defaultIndicator = findViewById(R.id.shipping_default_indicator)
        selectedAddressRadioButton = findViewById(R.id.shipping_selected_indicator)

        // The popup is anchored to the options menu, and the drag listener lets a press-and-drag
        // open it and pick an item in one gesture.
        popupMenu = PopupMenu(getContext(), optionsMenu)
        optionsMenu.setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu))
        optionsMenu.setOnClickListener { popupMenu.show() }

        CheatSheet.setup(defaultIndicator)
        builder = GoogleMapsStaticMapsUrlHelper.Builder(getContext())

        // Setup the popupmenu
        popupMenu.menuInflater.inflate(R.menu.menu_popup_remove_shipping_address, popupMenu.menu)
        // Both handled items return true even when currentData is null, consuming the click;
        // unknown items return false.
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.popup_remove_address -> {
                    val listener =
                        removeListener ?: throw NoListenerRegisteredException("Must register a removeListener for remove address events!")
                    listener.invoke(currentData ?: return@setOnMenuItemClickListener true)
                    true
                }

                R.id.popup_set_as_default_address -> {
                    val listener =
                        setAsDefaultListener ?: throw NoListenerRegisteredException("Must register a setAsDefaultListener for remove address events!")
                    listener.invoke(currentData ?: return@setOnMenuItemClickListener true)
                    true
                }

                else -> false
            }
        }
    }
}
