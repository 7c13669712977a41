/*
 * Styles a GalroTroButton from a generic-content action. The action's button type picks the
 * background tint, text colour and stroke, and the action's text then sets the label.
 */
package com.galrotro.rally.view.legacy.widgets.generic.utils

import com.galrotro.android.design.typography.Typestyles.setTextColorAttr
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemAction.Action.Meta.ButtonType
import com.galrotro.domain.view.extensions.backgroundTintAttr
import com.galrotro.rally.view.R

fun GalroTroButton.setGenericContent(action: GenericContent.Item.ItemAction?) {
    // A null action, inner action, meta or button type falls back to LIGHT.
    when (action?.action?.meta?.buttonType ?: ButtonType.LIGHT) {
        ButtonType.PRIMARY -> {
            backgroundTintAttr(R.attr.colorPrimary)
            setTextColorAttr(R.attr.colorOnPrimary)
            setStrokeWidth(0)
        }

        // AUXILIARY gets exactly the same primary tint, on-primary text colour and zero stroke as
        // PRIMARY.
        ButtonType.AUXILIARY -> {
            backgroundTintAttr(R.attr.colorPrimary)
            setTextColorAttr(R.attr.colorOnPrimary)
            setStrokeWidth(0)
        }

        // LIGHT applies nothing, so the button keeps the styling from its layout or an earlier
        // bind.
        ButtonType.LIGHT -> Unit // Default appearance
    }

    // Runs after the styling for every button type, and a null action passes null text.
    setTextOrGoneIfEmpty(action?.action?.text)
}
