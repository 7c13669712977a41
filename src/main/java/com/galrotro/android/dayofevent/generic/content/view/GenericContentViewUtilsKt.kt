package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.view.extensions.backgroundTintAttr

internal fun GalroTroButton.setGenericContent(
    action: GenericContent.Item.ItemAction?
) {
    // A null action, meta or buttonType falls back to LIGHT, which takes the empty branch and
    // leaves the button's styling as it was.
    when (action?.action?.meta?.buttonType ?: GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT) {
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
        GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY -> {
            backgroundTintAttr(R.attr.colorPrimary)
            setTextColorAttr(R.attr.colorOnPrimary)
            strokeWidth = 0
        }
        else -> {}
    }
    // Null or empty text hides the button instead of showing it blank.
    this.setTextOrGoneIfEmpty(action?.action?.text)
}
