/*
 * Maps a Props value to its runtime class, so callers can branch or key on the concrete Props
 * subtype.
 */
package com.galrotro.twofactor.view

import com.galrotro.twofactor.presentation.Props
import kotlin.reflect.KClass

internal object PropsTypeSelector: (Props) -> KClass<out Props> {
    override fun invoke(props: Props): KClass<out Props> = props::class
}
