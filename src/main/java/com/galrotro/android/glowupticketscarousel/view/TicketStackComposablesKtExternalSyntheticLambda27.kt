/*
 * Draws TicketStackScreen again with the arguments it captured, taking the Composer from the first
 * invoke argument.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.galrotro.android.glowupticketscarousel.presentation.GlowupTicketsCarouselPresentationExternalSyntheticLambda3

import kotlinx.collections.immutable.ImmutableList

public final /* synthetic */ class TicketStackComposablesKtExternalSyntheticLambda27(
    private val tickets: ImmutableList<*>,
    private val enabled: Boolean,
    private val actions: TicketCarouselActions,
    private val ticketCallback: Function1<*, *>,
    private val presentationCallback: GlowupTicketsCarouselPresentationExternalSyntheticLambda3,
    private val slotContent: Function2<*, *, *>,
    private val onClose: Function0<*>,
    private val eventCallback: Function1<*, *>,
    private val modifier: Modifier,
    private val changed: Int,
    private val classId: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit in every case. changedArg is never read; only the captured changed value feeds
     * the flags.
     */
    public override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Both classId values make the identical call, so the byte does not change what is drawn.
        when (classId.toInt()) {
            0 -> {
                val composer = composerArg as Composer
                // changed or 1 sets the lowest bit of the captured flags before updateChangedFlags
                // adjusts them for this call; for example, changed = 6 becomes 7 before the
                // update.
                val updatedFlags = updateChangedFlags(changed or 1)
                TicketStackScreen(
                    tickets,
                    enabled,
                    actions,
                    ticketCallback,
                    presentationCallback,
                    slotContent,
                    onClose,
                    eventCallback,
                    modifier,
                    composer,
                    updatedFlags,
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val updatedFlags = updateChangedFlags(changed or 1)
                TicketStackScreen(
                    tickets,
                    enabled,
                    actions,
                    ticketCallback,
                    presentationCallback,
                    slotContent,
                    onClose,
                    eventCallback,
                    modifier,
                    composer,
                    updatedFlags,
                )
                return Unit
            }
        }
    }
}
