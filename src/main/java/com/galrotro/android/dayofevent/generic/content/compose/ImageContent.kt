/*
 * Stores an image's props, its click handler and its changed mask, so that invoking it with a
 * Composer renders composables.Image again with the same arguments.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.domain.common.model.content.GenericContent

internal class ImageContent(
    private val composables: GenericWidgetsComposables,
    private val props: GenericContentProps.Image,
    private val onClick: (GenericContent.Item.ItemAction.Action) -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * changed or 1 sets bit 0 (for example 2 becomes 3), and updateChangedFlags then adjusts the
     * mask before it reaches Image.
     */
    override fun invoke(p1: Composer?, p2: Int) = composables.Image(
        props,
        onClick,
        p1,
        updateChangedFlags(changed or 1)
    )
}
