/*
 * Declares a linear layout that receives API errors. resetError has an empty body, so clearing an
 * error has no effect on the layout. showError picks a message from the error's fallbacks and then
 * throws NullPointerException. The same exception is thrown by dispatchTouchEvent, by the private
 * height callback's onComplete, and by the gesture listener's onSingleTapUp.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.domain.common.model.error.ApiError

class ErrorTextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr),
    ApiErrorReceiver{

    override fun resetError() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        throw NullPointerException()
    }

    override fun showError(error: ApiError) {
        // Prefers the short message, then the message, then the verbose message
        val message = error.getShortMessageOrMessageIfEmpty().takeUnless { it.isNullOrEmpty() }
            ?: error.message.takeUnless { it.isNullOrEmpty() }
            ?: error.getVerboseMessageOrMessageIfEmpty()
        throw NullPointerException()
    }

    private class ShowErrorStringCallback : AnimationUtils.HeightCallback() {
        override fun onComplete() {
            throw NullPointerException()
        }
    }

    private class GestureListener() : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            throw NullPointerException()
        }
    }
}
