/*
 * Material text input layout that animates its error area open or closed whenever the error text
 * changes, and can append an explanation view. setError skips repeats by comparing against the
 * last error it saw, then finds the error view's grandparent and expands or collapses its height.
 * Any failure there is logged through the injected logger rather than thrown. Dependencies are
 * injected in init, except in the layout editor.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.ui.animation.AnimationUtils
import javax.inject.Inject

class GalroTroTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputLayout(
    context,
    attrs,
    R.attr.textInputStyle,
) {
    /**
     * Looked up on first use; the !! throws if the error view is absent, and in setError that
     * lands in the catch below.
     */
    private val errorTextInput: AppCompatTextView by lazy<AppCompatTextView> {
        findViewById<AppCompatTextView>(R.id.textinput_error)!!
    }
    private val explanationViewId by lazy {
        View.generateViewId()
    }

    @Inject
    lateinit var logger: Logger

    init {
        if (!isInEditMode) {
            GalroTroDaggerUtils.getViewComponent<GalroTroTextInputLayoutInjector>(
                context,
                GalroTroTextInputLayoutInjector.COMPONENT_NAME
            ).inject(this)
        }
    }

    private var lastError: CharSequence? = null

    override fun setError(errorText: CharSequence?) {
        // Equal text, including null after null, returns at once, so repeated calls restart no
        // animation.
        if (errorText == lastError) {
            return
        }
        super.setError(errorText)

        try {
            val errorViewWrapper = errorTextInput.parent?.parent
            require(errorViewWrapper is LinearLayout) { "R.id.textinput_error's parent's parent must be a LinearLayout and not null, found ${errorTextInput.parent?.parent?.javaClass?.canonicalName}" }
            errorTextInput.let {
                // Null or empty text collapses the wrapper, then hides the error view itself once
                // the animation completes.
                if (errorText.isNullOrEmpty()) {
                    AnimationUtils.animateCollapseHeight(
                        it.parent.parent as View,
                        object : AnimationUtils.HeightCallback() {
                            override fun onComplete() {
                                it.visibility = View.GONE
                            }
                        }
                    )
                } else {
                    AnimationUtils.animateExpandHeight(
                        it.parent.parent as View,
                        width,
                        null
                    )
                }
            }
        } catch (e: Exception) {
            logger.e("GalroTroTextInputLayout", "Error animating error views", e)
        }

        // Stored even when the animation failed, so the same text on the next call is skipped.
        lastError = errorText
    }

    /**
     * Adds the explanation view below the input once; a later call finds it by its id and adds
     * nothing.
     */
    fun addExplanation() {
        if (findViewById<View>(explanationViewId) == null) {
            addView(AppCompatTextView(context).also { it.id = explanationViewId })
        }
    }
}
