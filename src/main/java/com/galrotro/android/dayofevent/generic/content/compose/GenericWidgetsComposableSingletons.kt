/*
 * Renders GenericWidgetsComposables.GenericWidgetListView from fixed item lists, with one
 * composable lambda per case. Each case runs its items through GenericContentApiToPropsMapper.map
 * with null as the first argument and gives a click listener that ignores every click. The cases
 * differ in which items go in and whether the mapped results are shown together or one at a time.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.galrotro.android.dayofevent.generic.content.GenericContentApiToPropsMapper
import kotlinx.collections.immutable.persistentListOf

internal object GenericWidgetsComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        GenericWidgetsComposables.GenericWidgetListView(
            props = GenericContentApiToPropsMapper.map(
                null,
                listOf(
                    buttonAuxiliaryOne,
                    buttonAuxiliaryTwo,
                )
            ),
            clickActionListener = { },
        )
    }

    val lambda2: @Composable () -> Unit = {
        GenericWidgetsComposables.GenericWidgetListView(
            props = GenericContentApiToPropsMapper.map(
                null,
                listOf(
                    buttonAuxiliaryOneLongText,
                    buttonAuxiliaryTwoLongText,
                )
            ),
            clickActionListener = { },
        )
    }

    val lambda3: @Composable () -> Unit = {
        GenericWidgetsComposables.GenericWidgetListView(
            props = GenericContentApiToPropsMapper.map(
                null,
                threeAuxButtons
            ),
            clickActionListener = { },
        )
    }

    val lambda4: @Composable () -> Unit = {
        Column {
            // Maps allItems once, then loops over the results so each mapped entry gets its own
            // heading and list view.
            GenericContentApiToPropsMapper.map(
                null,
                allItems
            ).forEach { props ->
                Text(text = "${props::class.simpleName}:")

                // Wraps the single entry in a one-element persistent list, so the same list view
                // that draws whole mapper results can draw it alone.
                GenericWidgetsComposables.GenericWidgetListView(
                    props = persistentListOf(props),
                    clickActionListener = { },
                )
            }
        }
    }

    val lambda5: @Composable () -> Unit = {
        Column {
            // Unlike the previous case, all mapped entries go into one list view with no per-item
            // headings.
            GenericWidgetsComposables.GenericWidgetListView(
                props = GenericContentApiToPropsMapper.map(
                    null,
                    allItems
                ),
                clickActionListener = { },
            )
        }
    }
}
