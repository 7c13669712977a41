/*
 * Shows the dropdown in a bare activity with two sort options, clicks it to open its popup, and
 * reaches that popup by reflection. It then clicks the second row and checks that the listener got
 * exactly that option and that the popup closed.
 */
package com.galrotro.android.ui.view

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.appcompat.widget.ListPopupWindow
import com.galrotro.android.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The listing sort dropdown: a tapped row in its popup is the chosen sort.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalroTroListingSortDropdownTest {

    @Test
    fun aTappedRowReachesTheListenerAndClosesThePopup() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The theme is set before the dropdown is constructed, so the view is built with
        // AppTheme's attributes.
        activity.setTheme(R.style.AppTheme)
        val dropdown = GalroTroListingSortDropdown(activity).also(activity::setContentView)
        dropdown.data = listOf(GalroTroListingSortDropdown.DropDownData.Price(true), GalroTroListingSortDropdown.DropDownData.DealScore(false))
        val chosen = mutableListOf<GalroTroListingSortDropdown.DropDownData>()
        dropdown.listener = object : GalroTroListingSortDropdown.Listener {
            override fun onItemClicked(item: GalroTroListingSortDropdown.DropDownData) {
                chosen += item
            }
        }

        dropdown.performClick()
        // Idling the main looper runs the posted work that shows the popup and lays out its rows,
        // so getChildAt(1) has a view to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A Kotlin by lazy property is stored in a field named with the $delegate suffix; its Lazy
        // value is the popup.
        val popup = GalroTroListingSortDropdown::class.java.getDeclaredField("popupWindow\$delegate")
            .apply { isAccessible = true }.get(dropdown).let { (it as Lazy<*>).value as ListPopupWindow }
        val list = popup.listView!!
        // Position 1 is the second entry, DealScore(false).
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        // Runs the work the click posted before the listener and the popup are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(GalroTroListingSortDropdown.DropDownData.DealScore(false)), chosen)
        assertFalse(popup.isShowing)
    }
}
