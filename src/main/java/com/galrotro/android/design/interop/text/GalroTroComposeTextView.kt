/*
 * Hosts a single DesignSystemText inside a classic View through AbstractComposeView. Content reads
 * all three lateinit properties, so text, textColor and typestyle must be assigned before the
 * first composition, or an UninitializedPropertyAccessException is thrown.
 */
package com.galrotro.android.design.interop.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.galrotro.android.compose.view.core.SgComposeEntrypoint
import com.galrotro.android.design.abi.annotation.UnstableDesignSystemComponent
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@UnstableDesignSystemComponent
@Suppress("NULL_FOR_NONNULL_TYPE")
class GalroTroComposeTextView protected constructor() :
    AbstractComposeView(context = null) {

    /**
     * Because this is false, attaching to a window does not by itself create the composition.
     */
    public override val shouldCreateCompositionOnAttachedToWindow: Boolean = false

    lateinit var text: String
    lateinit var textColor: DesignSystemTypography.Color
    lateinit var typestyle: DesignSystemTypography.Style

    @Composable
    override fun Content() {
        SgComposeEntrypoint(theme = null, initImageLoader = null) {
            DesignSystemText(text = text, style = typestyle, color = textColor)
        }
    }
}
