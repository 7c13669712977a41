/*
 * Performs a tap on a filter item, chosen by kind, and returns Any so one type can serve both
 * actions and value reads. Kind 2 returns the current text of a TextFieldState as a String. Every
 * other kind flips a selected or checked value and returns Unit.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState

import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables.PackageProps
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables.PrimeFilterProps

class FilterItemAction(
    val kind: Int,
    val target: Any
): Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (target as ComposeListingFilters.Props.FilterItem).apply {
                    when (this) {
                        is ComposeListingFilters.Props.FilterItem.FilterButton -> {
                            onButtonPressed()
                        }
                        is ComposeListingFilters.Props.FilterItem.FilterSwitch -> {
                            // The switch does not change itself here; it hands the opposite of its
                            // current checked value to its callback.
                            onCheckedChange.invoke(!checked)
                        }
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val state = (target as MutableState<Boolean>)
                // Writing the MutableState's value toggles it.
                state.value = !state.value
            }

            2 -> {
                // toString takes a snapshot, so later edits to the field do not change the
                // returned String.
                return (target as TextFieldState).text.toString()
            }

            3 -> {
                (target as PrimeFilterProps).apply {
                    // Like the switch, this hands the opposite of its selected value to the
                    // callback.
                    onChecked(!selected)
                }
            }

            else -> {
                (target as PackageProps).apply {
                    // copy leaves the original view model unchanged and sends a new one with
                    // selected flipped.
                    onSelect(packageViewModel.copy(selected = !packageViewModel.selected))
                }
            }
        }
        return Unit
    }
}
