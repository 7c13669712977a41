/*
 * Custom `ForegroundConstraintLayout` that sets itself up with the `checkout_confirmation_prompt`
 * layout and receives an injected `PicassoCompat` while it is constructed.
 */
package com.galrotro.android.ui.views.checkout

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.R
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class CheckoutConfirmationPromptView constructor(context: Context, attrs: AttributeSet?) : ForegroundConstraintLayout(context, attrs, 0) {
    @Inject
    lateinit var picasso: PicassoCompat

    init {
        val view = CustomViewUtil.initializeCustomView(this, R.layout.checkout_confirmation_prompt)
        view.inject(this)
    }

    /**
     * Declares no members; the click listener casts it to `PromptLinkAction` to reach an activity.
     */
    interface Listener
}
