/*
 * Sets a fragment transaction's custom animations from a direction code, and leaves the
 * transaction unchanged for any code outside 1 to 5.
 */
package com.galrotro.android.ui.utilities

import androidx.fragment.app.FragmentTransaction

object FragmentUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun setDirectionAnimations(ft: FragmentTransaction, direction: Int) {
        // Direction codes 1 to 5 each select an enter/exit/pop-enter/pop-exit animation set
        when (direction) {
            1 -> ft.setCustomAnimations(
                2130772030,
                2130772035,
                2130772029,
                2130772036
            )
            2 -> ft.setCustomAnimations(
                2130772028,
                2130772037,
                2130772031,
                2130772034
            )
            // Zero pop animations mean nothing plays when this transaction is popped.
            3 -> ft.setCustomAnimations(
                2130772029,
                2130772032,
                0,
                0
            )
            // Code 4 uses code 2's animations with the push and pop pairs swapped.
            4 -> ft.setCustomAnimations(
                2130772031,
                2130772034,
                2130772028,
                2130772037
            )
            // Only enter and pop-exit animate here, and exit and pop-enter get none.
            5 -> ft.setCustomAnimations(
                2130772040,
                0,
                0,
                2130772042
            )
        }
    }
}
