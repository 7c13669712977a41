/*
 * Share choices that also carry a source parameter string, compared and hashed on it as well as on
 * the inherited drawable and description resources.
 */
package com.galrotro.android.ui.presenter.referralinvite

public sealed class ShareOptionWithSourceParam(
    override val drawableRes: Int,
    override val descriptionRes: Int,
    public val sourceParam: String,
) : ShareOption(drawableRes, descriptionRes) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The parent check already compares class and both resources, so comparing sourceParam is
        // what this override adds.
        if (!super.equals(other)) return false

        other as ShareOptionWithSourceParam

        if (drawableRes != other.drawableRes) return false
        if (descriptionRes != other.descriptionRes) return false
        if (sourceParam != other.sourceParam) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + drawableRes
        result = 31 * result + descriptionRes
        result = 31 * result + sourceParam.hashCode()
        return result
    }
}
