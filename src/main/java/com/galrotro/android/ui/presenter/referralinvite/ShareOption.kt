/*
 * Base for share choices on the referral invite screen, each described by a drawable resource and
 * a string resource.
 */
package com.galrotro.android.ui.presenter.referralinvite

public sealed class ShareOption(
    public open val drawableRes: Int,
    public open val descriptionRes: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the same runtime class as well as matching resources, so two subclasses
        // sharing resources are unequal.
        if (javaClass != other?.javaClass) return false

        other as ShareOption

        if (drawableRes != other.drawableRes) return false
        return descriptionRes == other.descriptionRes
    }

    override fun hashCode(): Int {
        var result = drawableRes
        result = 31 * result + descriptionRes
        return result
    }
}
