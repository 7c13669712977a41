package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

/**
 * Utility for determining if the option holds a value.
 */
internal object IsMapboxMapDefined : (Option<*>) -> Boolean {
    override fun invoke(option: Option<*>): Boolean {
        // True for Some and false for None; the value inside is never read.
        return option.isDefined()
    }
}
