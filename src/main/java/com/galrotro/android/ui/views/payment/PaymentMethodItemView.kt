/*
 * Shows one saved payment card as a row: its card icon, last four digits, holder name with expiry
 * date, a default badge, an optional selection radio and an overflow popup menu. The owner sets
 * the public properties and then calls afterPropsSet, which pushes them into the child views. Taps
 * and menu choices are passed on to the listener together with the current paymentMethod. For this
 * reason paymentMethod must be assigned before the user can interact with the row.
 */
package com.galrotro.android.ui.views.payment

import android.content.Context
import android.view.MenuItem
import android.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galrotro.android.R
import com.galrotro.android.ui.CheatSheet
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.utilities.DateHelper
import com.galrotro.android.utilities.DrawableUtil
import com.galrotro.android.utilities.PurchaseUtils
import com.galrotro.api.model.checkout.PaymentMethod
import kotlinx.android.synthetic.main.view_payment_method.view.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PaymentMethodItemView(context: Context) : ConstraintLayout(context) {
    var isChecked: Boolean = false
    var showSelection: Boolean = false
    var showLoading: Boolean = false
    var isRecoupment: Boolean = false
    /**
     * Read by every click handler and by afterPropsSet; touching it before assignment throws.
     */
    lateinit var paymentMethod: PaymentMethod
    var listener: Listener? = null

    var popupMenu: PopupMenu
    var menuItemMakeDefault: MenuItem
    var menuItemEdit: MenuItem

    init {
        CustomViewUtil.initializeCustomView(this, R.layout.view_payment_method)
        background = DrawableUtil.getDefaultRipple(context, false)

        // CheatSheet.setup is applied to the default badge image.
        CheatSheet.setup(imageDefault)

        popupMenu = PopupMenu(context, imageMore)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_payment_method, popupMenu.menu)
        // Returning false for unknown item ids leaves them unhandled, so other handlers may still
        // process them.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_set_as_default -> listener?.onClickMakeDefault(paymentMethod)
                R.id.menu_delete -> listener?.onClickDelete(paymentMethod)
                R.id.menu_edit -> listener?.onClickEdit(paymentMethod)
                else -> return@setOnMenuItemClickListener false
            }

            return@setOnMenuItemClickListener true
        }
        // The items are looked up once after inflating, so afterPropsSet can toggle them on each
        // bind without searching the menu again.
        menuItemEdit = popupMenu.menu.findItem(R.id.menu_edit)
        menuItemMakeDefault = popupMenu.menu.findItem(R.id.menu_set_as_default)

        // Lets a press that starts on the overflow icon drag straight into the menu.
        imageMore.setOnTouchListener(popupMenu.dragToOpenListener)

        // Tapping the row or its radio button reports the same onClick event.
        setOnClickListener {
            listener?.onClick(paymentMethod)
        }

        radioSelection.setOnClickListener {
            listener?.onClick(paymentMethod)
        }

        imageMore.setOnClickListener {
            popupMenu.show()
        }
    }

    /**
     * Has to run after all properties, including paymentMethod, have been set; it only reads them
     * and updates the views.
     */
    fun afterPropsSet() {
        radioSelection.isVisible = showSelection
        radioSelection.isChecked = isChecked
        // Edit is offered only for recoupment methods. Make-default is offered only for
        // non-recoupment methods that are not already the default.
        menuItemEdit.isEnabled = isRecoupment
        menuItemEdit.isVisible = isRecoupment
        menuItemMakeDefault.isEnabled = !isRecoupment && !paymentMethod.isDefault
        menuItemMakeDefault.isVisible = !isRecoupment && !paymentMethod.isDefault

        imageIcon.setImageResource(PurchaseUtils.getCardDrawableResourceSquare(paymentMethod.cardType))
        textLastFour.text = resources.getString(R.string.sg_card_last_four_format, paymentMethod.lastFourDigits)

        val calendar = DateHelper.calendarInstance
        // The day is set to 1 first so that a later month change cannot roll over. For example, a
        // calendar on the 31st moved to February would land in March.
        calendar[Calendar.DAY_OF_MONTH] = 1
        // Calendar months start at 0, so expirationMonth 3 becomes 2, which is March. Both
        // expiration fields must be non-null or this line throws.
        calendar[Calendar.MONTH] = paymentMethod.expirationMonth!! - 1
        calendar[Calendar.YEAR] = paymentMethod.expirationYear!!
        val expiryFormatter = SimpleDateFormat(context.getString(R.string.sg_card_expiration_format), Locale.US)
        val expirationDate = expiryFormatter.format(calendar.time)

        textNameAndExpiry.text = resources.getString(
            R.string.sg_card_name_and_expiration_format,
            paymentMethod.firstName,
            paymentMethod.lastName,
            expirationDate
        )

        imageDefault.isVisible = paymentMethod.isDefault

        // isInvisible keeps the icon's space so the row does not shift while the progress
        // indicator shows.
        imageMore.isInvisible = showLoading
        progress.isVisible = showLoading
    }

    interface Listener {
        fun onClick(paymentMethod: PaymentMethod)
        fun onClickMakeDefault(paymentMethod: PaymentMethod)
        fun onClickDelete(paymentMethod: PaymentMethod)
        fun onClickEdit(paymentMethod: PaymentMethod)
    }
}
