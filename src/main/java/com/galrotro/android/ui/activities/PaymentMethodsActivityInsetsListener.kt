/*
 * Turns window insets into view padding, choosing by classId which inset type is read and which
 * side of the view is padded. Status-bar insets pad the top, and keyboard insets pad the bottom.
 * For classId 4 and the fallback, system bars plus system overlays pad the top, and classId 5 pads
 * the bottom by whichever is taller, navigation bar or keyboard. Each branch changes only the
 * named side and returns the insets unconsumed, so child views still receive them.
 */
package com.galrotro.android.ui.activities

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlin.math.max

/**
 * Insets listener shared by several screens: 0 and 1 are used by [PaymentMethodsActivity],
 * 2 and 3 by [PaymentMethodsAddActivity], 4 and 5 by [ShippingAddressAddActivity],
 * anything else by [ShippingAddressManagementActivity].
 */
class PaymentMethodsActivityInsetsListener(
    private val classId: Byte,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (classId) {
            0.toByte() -> {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(top = systemBars.top)
                return windowInsets
            }
            1.toByte() -> {
                // Reads only the keyboard inset, which is 0 while the keyboard is hidden, so the
                // bottom padding drops back to 0 when it closes.
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                view.updatePadding(bottom = systemBars.bottom)
                return windowInsets
            }
            2.toByte() -> {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updatePadding(top = systemBars.top)
                return windowInsets
            }
            3.toByte() -> {
                val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                view.updatePadding(bottom = systemBars.bottom)
                return windowInsets
            }
            4.toByte() -> {
                // Including system overlays adds areas such as caption bars to the top inset, not
                // just the status bar.
                val systemBars = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.systemOverlays()
                )
                view.updatePadding(top = systemBars.top)
                return windowInsets
            }
            5.toByte() -> {
                val systemBars = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.systemOverlays()
                )
                val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                // Taking the maximum stops the padding from being added twice: with a 48 px
                // navigation bar and a 300 px keyboard the padding is 300, and with the keyboard
                // hidden it is 48.
                view.updatePadding(bottom = max(systemBars.bottom, ime.bottom))
                return windowInsets
            }
            else -> {
                val systemBars = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.systemOverlays()
                )
                view.updatePadding(top = systemBars.top)
                return windowInsets
            }
        }
    }
}
