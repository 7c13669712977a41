package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.performer.presentation.props.PerformerScreen

/**
 * What captured holds depends on classId. For 0 it is the back callback, and for any other id it
 * is a PerformerToolbarState. A mismatch throws ClassCastException.
 */
class PerformerToolbarStateLambda(val classId: Byte, val captured: Any?) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0.toByte() -> {
                // The caller supplies the back action, so this branch remembers nothing itself.
                val onBackPressed = captured as () -> Unit
                val toolbarScope = p1 as PerformerToolbarScope
                val uiModel = p2 as PerformerScreen
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                var dirty = changed
                // Bits 1-2 give the toolbar scope's state. When they are zero, the composer
                // compares, by identity if bit 3 is set. The result is 4 for changed and 2 for
                // same.
                if (changed and 6 == 0) {
                    dirty = dirty or if (
                        if (changed and 8 == 0) composer.changed(toolbarScope)
                        else composer.changedInstance(toolbarScope)
                    ) 4 else 2
                }
                // Only the scope's "same" bit and the force bit count here. uiModel does not take
                // part in skipping this branch.
                if (composer.shouldExecute(
                        dirty and 1,
                        dirty and 0x83 != 130
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.PerformerToolbarFromState.<anonymous> (PerformerToolbar.kt:140)"
                        )
                    }
                    toolbarScope.Action(
                        iconRes = R.drawable.sg_back_arrow_wide,
                        text = stringResource(composer, R.string.sg_back),
                        action = onBackPressed,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Any classId other than 0 takes this branch and expects captured to be a
                // PerformerToolbarState.
                val screenState = captured as PerformerToolbarState
                val uiModel = p1 as PerformerScreen
                val modifier = p2 as Modifier
                val composer = p3 as Composer
                val changed = p4 as Int
                composer as GapComposer
                var dirty = changed
                // uiModel's state sits in bits 1-2 and the modifier's in bits 4-5. Each is filled
                // from the composer when the caller passed it as unknown.
                if (changed and 6 == 0) {
                    dirty = dirty or if (composer.changed(uiModel)) 4 else 2
                }
                if (changed and 48 == 0) {
                    dirty = dirty or if (composer.changed(modifier)) 32 else 16
                }
                // The body is skipped only when both arguments are the same and nothing is forced,
                // which is mask 0x93 equal to 146.
                if (composer.shouldExecute(
                        dirty and 1,
                        dirty and 0x93 != 146
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            "com.galrotro.performer.view.fragment.view.PerformerToolbarFromState.<anonymous> (PerformerToolbar.kt:147)"
                        )
                    }

                    DesignSystemText(
                        text = uiModel.performerInfo.performerName,
                        style = DesignSystemTypography.Style.Heading3,
                        modifier = modifier.alpha(screenState.titleAlpha),
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        composer = composer,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
