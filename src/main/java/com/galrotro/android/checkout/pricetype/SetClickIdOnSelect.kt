/*
 * Sets a click id on a section-select tracking event.
 */
package com.galrotro.android.checkout.pricetype

import com.galrotro.java.tracker.TsmCheckoutSectionSelect

/**
 * apply returns its receiver, so the result is the same select object, changed in place.
 */
private val SetClickIdOnSelect = { select: TsmCheckoutSectionSelect, clickId: Long ->
    select.apply {
        this.click_id = clickId
    }
}
