/*
 * Shows one saved shipping address as a list row: the name, a single-line address, a static map
 * loaded with Picasso, a default badge, an optional selection radio button, and a popup menu for
 * deleting the address or making it the default. setData stores the bound address, and the menu
 * and radio callbacks pass that stored address to the listeners registered through the setters.
 * The delete progress indicator and the options button take turns in the same spot, and disabling
 * deletion hides the button and makes showing progress throw.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton

import androidx.core.widget.PopupMenuCompat

import com.galrotro.android.NoListenerRegisteredException
import com.galrotro.android.R
import com.galrotro.android.buyer_guarantee.getFirstAndLastName
import com.galrotro.android.buyer_guarantee.getSingleLineAddress
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.getViewComponent
import com.galrotro.android.ui.setup
import com.galrotro.android.ui.utilities.runWhenLaidOut
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.api.model.checkout.ShippingAddress
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class ShippingAddressItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0),
    AdapterItemView<ShippingAddress> {

    private var removeListener: ((ShippingAddress) -> Unit)? = null
    private var setAsDefaultListener: ((ShippingAddress) -> Unit)? = null
    private var selectedListener: ((ShippingAddress) -> Unit)? = null
    @Inject
    lateinit var picasso: PicassoCompat

    init {
        if (!isInEditMode) {
            // Injection is skipped in edit mode, so picasso stays uninitialized there.
            context.getViewComponent().inject(this)
        }

        orientation = HORIZONTAL

        // Inflation has to happen in this first init block. Kotlin runs initializers in
        // declaration order, so the findViewById properties below would find nothing if inflation
        // ran later.
        View.inflate(context, R.layout.view_shipping_address_item, this)
    }

    private val mapImage: RoundedCornerImageView = findViewById(R.id.map_image)
    private val firstLastName: GalroTroTextView = findViewById(R.id.first_last_name)
    private val addressSingleLine: GalroTroTextView = findViewById(R.id.address_single_line)
    private val optionsMenu: View = findViewById(R.id.item_options)
    private val deleteProgress: View = findViewById(R.id.delete_progress)
    private val defaultIndicator: View = findViewById(R.id.is_default)
    private val selectedAddressRadioButton: RadioButton = findViewById(R.id.selected_shipping_address)
    /**
     * The popup is anchored to the options button and built only once. setData then shows or hides
     * its items for each bound address.
     */
    private val popupMenu: PopupMenu = PopupMenu(context, optionsMenu)
    private var currentData: ShippingAddress? = null
    private val builder = GoogleMapsStaticMapsUrlHelper.Builder(context)
    private var isDeletionDisabled = false

    init {
        optionsMenu.apply {
            // This lets the user press and drag from the button straight into the menu, as well as
            // opening it with a click.
            setOnTouchListener(PopupMenuCompat.getDragToOpenListener(popupMenu))
            setOnClickListener { popupMenu.show() }
        }

        defaultIndicator.setup()

        // Setup the popupmenu
        popupMenu.apply {
            menuInflater.inflate(R.menu.popup_menu_checkout_item_settings, menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_delete -> {
                        // Choosing Delete without a registered listener throws. With no bound
                        // address, it does nothing but still consumes the click.
                        val listener = removeListener
                            ?: throw NoListenerRegisteredException("Must register a removeListener for remove address events!")
                        currentData?.let(listener)
                        true
                    }
                    R.id.menu_set_as_default -> {
                        val listener = setAsDefaultListener
                            ?: throw NoListenerRegisteredException("Must register a setAsDefaultListener for remove address events!")
                        currentData?.let(listener)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    fun setDisableDeletion(disable: Boolean) {
        isDeletionDisabled = disable
        optionsMenu.visibility = if (disable) View.GONE else View.VISIBLE
    }

    fun setOnRemoveItemClickedListener(listener: ((ShippingAddress) -> Unit)?) {
        removeListener = listener
    }

    fun setOnSelectedShippingAddressChangeListener(listener: ((ShippingAddress) -> Unit)?) {
        selectedListener = listener
    }

    fun setOnSetAsDefaultClickedListener(listener: ((ShippingAddress) -> Unit)?) {
        setAsDefaultListener = listener
    }

    fun setSelectedAddress(isSelectedAddress: Boolean) {
        // The first call makes the radio button visible, and nothing here hides it again.
        if (selectedAddressRadioButton.visibility != View.VISIBLE) {
            selectedAddressRadioButton.visibility = View.VISIBLE
        }

        // The listener is detached before the checked state is set, so binding does not report a
        // change back to the caller.
        selectedAddressRadioButton.setOnCheckedChangeListener(null)
        selectedAddressRadioButton.isChecked = isSelectedAddress
        // This fires when the user checks or unchecks the button, always passes the bound address,
        // and throws if no listener is registered.
        selectedAddressRadioButton.setOnCheckedChangeListener { _, _ ->
            val listener = selectedListener
                ?: throw NoListenerRegisteredException("Must register a onSelectedShippingAddressChanged for update address events!")
            currentData?.let(listener)
        }
    }

    @Throws(IllegalStateException::class)
    fun setShowDeleteProgress(showProgress: Boolean) {
        // It throws instead of toggling, because hiding the progress here would show the options
        // button again even though deletion is disabled.
        if (isDeletionDisabled) {
            throw IllegalStateException("Cannot set progress for deletion when deletion is disabled.")
        }
        optionsMenu.visibility = if (showProgress) View.GONE else View.VISIBLE
        deleteProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    override fun getData(): ShippingAddress {
        // Throws IllegalArgumentException if it is read before setData has bound an address.
        return requireNotNull(currentData) { "Contract expects value not to be retrieved before being set" }
    }

    override fun setData(data: ShippingAddress) {
        // The address is stored first, so menu and radio callbacks that fire afterward act on it.
        this.currentData = data

        val singleLineAddress = data.getSingleLineAddress(context)
        // The map request waits for layout so that it uses the image view's real pixel size rather
        // than zero.
        mapImage.runWhenLaidOut {
            picasso
                .load(
                    builder.apply {

                        width = mapImage.width
                        height = mapImage.height

                        styles.add("feature:transit|visibility:off")
                        styles.add("feature:administrative|visibility:off")
                        styles.add("feature:poi|element:labels|visibility:off")
                        styles.add("feature:poi.attraction|element:labels|visibility:on")
                        zoom = 17

                        address = singleLineAddress
                    }
                        .build()
                        .imageUrl
                )
                .into(mapImage)
        }

        firstLastName.text = data.getFirstAndLastName(context)

        addressSingleLine.text = singleLineAddress

        // A null isDefault counts as not default, so such an address shows the set-as-default item
        // and no badge.
        popupMenu.menu.findItem(R.id.menu_set_as_default).run { isVisible = !(data.isDefault ?: false) }
        defaultIndicator.visibility = if (data.isDefault ?: false) View.VISIBLE else View.GONE
    }
}
