/*
 * Adapts a Compose MutableState into a props callback, so every props update replaces the stored
 * value and recomposes its readers.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps

class PromoCodeToastPropsSetter(
    private val props: MutableState<PromoCodeToastProps?>
) : (PromoCodeToastProps) -> Unit {
    override fun invoke(newProps: PromoCodeToastProps) {
        props.value = newProps
    }
}
