/*
 * Sets a click id on a section-edit tracking event.
 */
package com.galrotro.android.checkout.pricetype

import com.galrotro.java.tracker.TsmCheckoutSectionEdit

/**
 * apply returns its receiver, so the result is the same edit object, changed in place.
 */
private val SetClickIdOnEdit = { edit: TsmCheckoutSectionEdit, clickId: Long ->
    edit.apply {
        this.click_id = clickId
    }
}
