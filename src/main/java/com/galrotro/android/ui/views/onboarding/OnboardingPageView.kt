package com.galrotro.android.ui.views.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galrotro.android.databinding.OnboardingPageBinding

/**
 * One onboarding page: a background image with a title and a description over it. The page
 * layout is merged into this view, so the binding's views are its direct children.
 */
class OnboardingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding: OnboardingPageBinding = OnboardingPageBinding.inflate(LayoutInflater.from(context), this)
}
