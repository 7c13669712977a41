/*
 * Shows one shipping address as a horizontal row with a name, a one-line address, a static map, a
 * default badge, an options popup and a selection radio button. Assigning data stores the address
 * in currentData and refreshes every view from it. The popup and radio callbacks later pass that
 * stored address to the listener the owner registered. Delete and set-as-default listeners must be
 * registered before their menu items are tapped, and data must be assigned before it is read.
 * setDisableDeletion and setShowDeleteProgress both set the options menu's visibility, and
 * progress may only be shown while deletion is enabled.
 */
package com.galrotro.android.shippingaddress.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.Toast
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.shippingaddress.core.NoListenerRegisteredException
import com.galrotro.android.ui.adapter.recycler.holder.AdapterItemView
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.GoogleMapsStaticMapsUrlHelper
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

class ShippingAddressItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs), AdapterItemView<ShippingAddress> {

  /**
   * Resolved once per view from the component GalroTroDaggerUtils returns for this context; that
   * component must implement ViewComponent below.
   */
  private val imageLoader: SgImageLoader = GalroTroDaggerUtils.getViewComponent<ViewComponent>(context, null).imageLoader()

  private var removeListener: ((ShippingAddress) -> Unit)? = null
  private var setAsDefaultListener: ((ShippingAddress) -> Unit)? = null
  private var selectedListener: ((ShippingAddress) -> Unit)? = null
  /**
   * Null until data is first assigned; callbacks that need an address return without calling any
   * listener while it is null.
   */
  private var currentData: ShippingAddress? = null
  private var isDeletionDisabled = false

  private val mapImage: RoundedCornerImageView
  private val firstLastName: GalroTroTextView
  private val addressSingleLine: GalroTroTextView
  private val optionsMenu: View
  private val deleteProgress: View
  private val defaultIndicator: View
  private val selectedAddressRadioButton: RadioButton
  private val popupMenu: PopupMenu
  private val builder: GoogleMapsStaticMapsUrlHelper.Builder

  override var data: ShippingAddress
  get() {
    // checkNotNull throws IllegalStateException when data is read before any assignment.
    return checkNotNull(currentData) { "Contract expects value not to be retrieved before being set" }
  }

  set(data) {
    currentData = data
    val address1 = data.address1
    // Picks the format that takes address2 when address2 has text; otherwise, for example with a
    // null address2, only address1, city, state and postal code are formatted.
    val singleLineAddress = if (data.address2.isNotNullOrEmpty()) {
      context.getString(R.string.shipping_address_singleline_with_address2, address1, data.address2, data.city, data.state, data.postalCode)
    } else {
      context.getString(R.string.shipping_address_singleline, address1, data.city, data.state, data.postalCode)
    }

    // The static map needs the view's real pixel size, so loading waits until mapImage is laid
    // out. The same single-line address is used as both map center and marker position.
    // A map with only an address marker is centred on that marker.
    ViewUtils.runWhenLaidOut(mapImage) {
      builder.address = singleLineAddress
      builder.width = mapImage.width
      builder.height = mapImage.height
      builder.markerColorRes = R.color.sg_palette_yellow
      // A null imageUrl means no load is started for this bind.
      builder.build().imageUrl?.let { imageLoader.load(it).into(mapImage) }
    }

    firstLastName.text = context.getString(R.string.shipping_address_first_and_last_name, data.firstName, data.lastName)
    addressSingleLine.text = singleLineAddress

    // isDefault is nullable, and null counts as not default: the set-as-default item shows and the
    // badge hides, the same as for false.
    popupMenu.menu.findItem(R.id.sg_menu_set_as_default).isVisible = !(data.isDefault ?: false)
    defaultIndicator.visibility = if (data.isDefault == true) View.VISIBLE else View.GONE
  }

  fun setOnRemoveItemClickedListener(removeListener: (ShippingAddress) -> Unit) {
    this.removeListener = removeListener
  }

  fun setOnSetAsDefaultClickedListener(setAsDefaultListener: (ShippingAddress) -> Unit) {
    this.setAsDefaultListener = setAsDefaultListener
  }

  /**
   * Passing null clears the listener, so later checks notify nobody.
   */
  fun setOnSelectedShippingAddressChangeListener(selectedListener: ((ShippingAddress) -> Unit)?) {
    this.selectedListener = selectedListener
  }

  fun setSelectedAddress(isChecked: Boolean) {
    if (selectedAddressRadioButton.visibility != View.VISIBLE) {
      selectedAddressRadioButton.visibility = View.VISIBLE
    }

    // Detaching the listener first keeps this programmatic isChecked change from calling
    // selectedListener; after reattaching, only later checks report the address, never unchecks.
    selectedAddressRadioButton.setOnCheckedChangeListener(null)
    selectedAddressRadioButton.isChecked = isChecked
    selectedAddressRadioButton.setOnCheckedChangeListener { _, checked ->
      if (checked) {
        selectedListener?.invoke(currentData ?: return@setOnCheckedChangeListener)
      }
    }
  }

  fun setDisableDeletion(disableDeletion: Boolean) {
    isDeletionDisabled = disableDeletion
    // Hiding the options menu also hides the only way to reach the delete item.
    optionsMenu.visibility = if (disableDeletion) View.GONE else View.VISIBLE
  }

  /**
   * Showing progress hides the options menu and showing it again restores the menu; throws while
   * deletion is disabled.
   */
  @Throws(IllegalStateException::class)
  fun setShowDeleteProgress(showProgress: Boolean) {
    if (isDeletionDisabled) {
      throw IllegalStateException("Cannot set progress for deletion when deletion is disabled.")
    }

    optionsMenu.visibility = if (showProgress) View.GONE else View.VISIBLE
    deleteProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
  }

  init {
    orientation = HORIZONTAL

    // The layout is inflated into this view first; each requireViewById below throws if its id is
    // missing from that layout.
    inflate(context, R.layout.view_shipping_address_item, this)

    mapImage = requireViewById<RoundedCornerImageView>(R.id.map_image)
    firstLastName = requireViewById<GalroTroTextView>(R.id.first_last_name)
    addressSingleLine = requireViewById<GalroTroTextView>(R.id.address_single_line)
    optionsMenu = requireViewById<View>(R.id.item_options)
    deleteProgress = requireViewById<View>(R.id.delete_progress)
    defaultIndicator = requireViewById<View>(R.id.is_default)
    selectedAddressRadioButton = requireViewById<RadioButton>(R.id.selected_shipping_address)

    popupMenu = PopupMenu(getContext(), optionsMenu).apply {
      // dragToOpenListener lets a drag that starts on the options view open the popup.
      optionsMenu.setOnTouchListener(dragToOpenListener)
    }

    optionsMenu.setOnClickListener {
      popupMenu.show()
    }

    // Shows the indicator's description on long press.
    defaultIndicator.setOnLongClickListener { view ->
      Toast.makeText(view.context, view.contentDescription, Toast.LENGTH_SHORT).show()
      true
    }

    // One builder is reused by every bind, and address, size and color are all overwritten before
    // each build.
    builder = GoogleMapsStaticMapsUrlHelper.Builder(getContext()!!)

    // The data setter's findItem for sg_menu_set_as_default relies on this menu being inflated
    // here.
    popupMenu.menuInflater.inflate(R.menu.popup_menu_shipping_address_item_settings, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener { menuItem ->
      when (menuItem.itemId) {
        R.id.sg_menu_delete -> {
          // A missing listener throws NoListenerRegisteredException; with no data yet, the click
          // is consumed without a call.
          val listener = removeListener ?: throw NoListenerRegisteredException("Must register a removeListener for remove address events!")
          listener.invoke(currentData ?: return@setOnMenuItemClickListener true)
          true
        }
        R.id.sg_menu_set_as_default -> {
          // Same rule as delete: throws without a listener and consumes the click with no call
          // when there is no data.
          val listener = setAsDefaultListener ?: throw NoListenerRegisteredException("Must register a setAsDefaultListener for remove address events!")
          listener.invoke(currentData ?: return@setOnMenuItemClickListener true)
          true
        }
        else -> false
      }
    }
  }

  /**
   * Component interface that supplies the image loader used at construction.
   */
  interface ViewComponent {
    fun imageLoader(): SgImageLoader
  }
}
