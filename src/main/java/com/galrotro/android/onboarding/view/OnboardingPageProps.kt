/*
 * Immutable holder of a page's title and description resource ids and its frame list, with value
 * semantics: equals compares all three fields, and frames are compared element by element through
 * List equality.
 */
package com.galrotro.android.onboarding.view

internal class OnboardingPageProps(val titleRes: Int, val descriptionRes: Int, val frames: List<Int>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPageProps) return false
        return frames == other.frames && titleRes == other.titleRes && descriptionRes == other.descriptionRes
    }

    override fun hashCode(): Int {
        // The hash starts from frames and then folds in title and description, multiplying by 31
        // at each step.
        var result = frames.hashCode()
        result = result * 31 + titleRes.hashCode()
        return result * 31 + descriptionRes.hashCode()
    }

    override fun toString(): String =
        "OnboardingPageProps(frames=$frames, titleRes=$titleRes, descriptionRes=$descriptionRes)"
}
