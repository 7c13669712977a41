/*
 * Builds Oolong effects that report user-info submit and edit-success events to tracker services.
 * Each public method maps a list of data fields to one tracker effect per field and joins them
 * with batch into a single effect. An empty list gives none(), so no tracker call runs. Each
 * effect is wrapped by trackingOnly so the result fits whatever message type the caller's update
 * loop uses.
 */
package com.galrotro.android.account.presentation.useredit

import com.galrotro.java.tracker.OnUserIdInfoEditErrorActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoEditSuccessActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoLoadActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoSubmitActionEffectService
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

@Inject
class UserEditTrackerEffects(
    val loadEffectService: OnUserIdInfoLoadActionEffectService,
    val submitEffectService: OnUserIdInfoSubmitActionEffectService,
    val successEffectService: OnUserIdInfoEditSuccessActionEffectService,
    val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
) {
    /**
     * Example: two fields give a batch of two effects, one from userIdInfoSubmitEffect per field.
     * The spread turns the mapped list into the vararg array that batch takes.
     */
    fun <Msg> submit(dataFields: List<TsmEnumUserIdInfoDataField>): Effect<Msg> {
        return if (dataFields.isNotEmpty()) {
            batch(
                *dataFields
                    .map { trackingOnly<Msg>(submitEffectService.userIdInfoSubmitEffect(it)) }
                    .toTypedArray()
            )
        } else none()
    }

    /**
     * Works like submit, but takes edit data fields and asks the success service for one effect
     * per field.
     */
    fun <Msg> success(dataFields: List<TsmEnumUserIdInfoEditDataField>): Effect<Msg> {
        return if (dataFields.isNotEmpty()) {
            batch(
                *dataFields
                    .map { trackingOnly<Msg>(successEffectService.userIdInfoEditSuccessEffect(it)) }
                    .toTypedArray()
            )
        } else none()
    }
}

/** The tracker services' effects only report and never dispatch, so they run under any message type. */
internal fun <Msg> trackingOnly(effect: suspend CoroutineScope.((Any) -> Unit) -> Unit): Effect<Msg> = { effect.invoke(this) { } }
