/*
 * Runs one of several single-argument bodies chosen by classId. Each body casts the captured value
 * and the argument p1 to the types it expects, and a mismatch makes the cast throw. The bodies
 * write state, emit lazy-list items, place a layout child, forward a measured height, navigate,
 * react to a permission result or set accessibility descriptions, and every branch returns Unit.
 * Any id above 8 or below 0 falls to the last branch, which expects a BrowseTrendingItem.
 */
package com.galrotro.android.browse.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController

import com.galrotro.android.browse.presentation.BrowseLocationPermissionPromptProps
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.BrowseTrendingItem
import com.galrotro.android.browse.presentation.Props

/**
 * Shared one-argument lambda; [classId] selects which body runs on [captured].
 */
public final class BrowseFragmentExternalSyntheticLambda4(
    private val classId: Byte,
    private val captured: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
    ): Any? =
        when (classId.toInt()) {
            0 -> {
                (captured as BrowseFragment).isShowingFilterPanel = p1 as Boolean
                Unit
            }
            1 -> {
                (captured as MutableFloatState).floatValue = p1 as Float
                Unit
            }
            2 -> {
                val content = captured as Props.Content
                val scope = p1 as LazyListScope
                // Each section becomes one lazy item keyed by sectionId, so Compose needs these
                // ids to be distinct within content.sections. The item body finds the section's
                // position with indexOf and renders it through ContentBodyItemsContent.
                scope.items(
                    content.sections,
                    key = { section -> section.sectionId },
                ) { section ->
                    ContentBodyItemsContent(content.sections, content)
                        .invoke(this, content.sections.indexOf(section))
                }
                Unit
            }
            3 -> {
                val placeable = captured as Placeable
                with(p1 as Placeable.PlacementScope) {
                    // The captured child is placed at the parent's top-left corner with no offset.
                    placeable.place(0, 0)
                }
                Unit
            }
            4 -> {
                (captured as MutableIntState).intValue = p1 as Int
                Unit
            }
            5 -> {
                (captured as (Int) -> Unit).invoke((p1 as IntSize).height)
                Unit
            }
            6 -> {
                (captured as NavHostController).navigate(
                    route = p1 as BrowseNavDestination,
                )
                Unit
            }
            7 -> {
                val props = captured as BrowseLocationPermissionPromptProps
                // A false result leaves the prompt untouched, and only a grant calls
                // onPermissionGranted.
                if (p1 as Boolean) {
                    props.onPermissionGranted()
                }
                Unit
            }
            8 -> {
                val item = captured as BrowsePerformerItem
                (p1 as SemanticsPropertyReceiver).contentDescription = item.title
                Unit
            }
            else -> {
                val item = captured as BrowseTrendingItem
                (p1 as SemanticsPropertyReceiver).contentDescription = item.title
                Unit
            }
        }
}
