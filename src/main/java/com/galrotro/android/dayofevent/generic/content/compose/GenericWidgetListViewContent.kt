/*
 * Stores the modifier, padding, immutable widget list and action handler for
 * composables.GenericWidgetListView, so that a Composer can render the whole list again from the
 * same captured state.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.content.GenericContent
import kotlinx.collections.immutable.ImmutableList

internal class GenericWidgetListViewContent(
    private val composables: GenericWidgetsComposables,
    private val modifier: Modifier,
    private val paddingValues: PaddingValues,
    private val genericWidgets: ImmutableList<AdapterItem>,
    private val onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The arguments keep their captured order, and the Composer goes between onClickAction and the
     * masks. changed becomes changed or 1 (8 becomes 9) before updateChangedFlags, and default is
     * passed through as given.
     */
    override fun invoke(p1: Composer?, p2: Int) = composables.GenericWidgetListView(
        modifier,
        paddingValues,
        genericWidgets,
        onClickAction,
        p1,
        updateChangedFlags(changed or 1),
        default
    )
}
