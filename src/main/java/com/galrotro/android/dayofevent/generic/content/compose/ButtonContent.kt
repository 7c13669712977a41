/*
 * Stores every argument of one composables.Button call, including padding and two integer masks,
 * so that invoking it with a Composer renders the button again.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class ButtonContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.Button,
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val paddingValues: PaddingValues,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * Only changed gets bit 0 set and passes through updateChangedFlags; default reaches
     * composables.Button unchanged.
     */
    override fun invoke(p1: Composer?, p2: Int) = composables.Button(
        props,
        onClick,
        paddingValues,
        p1,
        updateChangedFlags(changed or 1),
        default
    )
}
