/*
 * Builds an Epoxy list of selected prospect chips followed by one text input row, and turns
 * input-field events into listener calls. Each build records the last chip in lastData and scrolls
 * the attached RecyclerView to the input row. The key listener uses lastData and the firstDelete
 * flag so that backspace on an empty field first highlights the last chip and then removes it.
 * Typing non-blank text, or touching the field while it is unfocused, clears that pending
 * highlight through onSelectionUntapped. rv is set only after onAttachedToRecyclerView, so builds
 * before that skip the scroll.
 */
package com.galrotro.android.referralemail

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.epoxy.SgTypedEpoxyController

class ReferralProspectEmailController(
    context: Context,
    private val listener: ReferralProspectEmailListener
) : SgTypedEpoxyController<ReferralProspectEmailModel>(context) {

    companion object {
        /**
         * Fixed id for the input row; it shares the id space with the prospect ids used as chip
         * ids.
         */
        const val USER_INPUT_FIELD_ID = -1L
    }

    // Set by the first backspace on an empty input, which selects the last prospect;
    // a second backspace then removes it.
    private var firstDelete: Boolean = false
    private var rv: RecyclerView? = null
    /**
     * Last prospect of the most recent build, or null when none are selected; the backspace
     * handling acts on it.
     */
    private var lastData: ReferralProspectSuggestion? = null

    override fun buildModels(data: ReferralProspectEmailModel) {
        // Chips keep the model's order and are keyed by prospect id.
        data.selectedProspects.forEachIndexed { index, prospect ->
            ReferralProspectSelectedModel_()
                .id(prospect.id)
                .referralProspectSuggestion(prospect)
                .listener(listener)
                .selected(prospect.email == data.tappedEmail)
                .addTo(this)
        }

        if (data.selectedProspects.isNotEmpty()) {
            lastData = data.selectedProspects[data.selectedProspects.size - 1]
        } else {
            lastData = null
        }

        // The same three listener objects are passed to every build; the hint is cleared once at
        // least one chip exists.
        UserInputModel_(textWatcher, onKeyListener, onTouchListener)
            .id(USER_INPUT_FIELD_ID)
            .clearHint(data.selectedProspects.isNotEmpty())
            .clearFocus(data.clearFocus)
            .clearUserInput(data.clearUserInput)
            .lastInput(data.lastInput)
            .addTo(this)

        // Chips fill positions 0 to size-1, so size is the input row's position: with two chips it
        // scrolls to position 2.
        rv?.smoothScrollToPosition(data.selectedProspects.size)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that buildModels can scroll to the user input field
        super.onAttachedToRecyclerView(recyclerView)
        rv = recyclerView
    }

    private val textWatcher = object : NoopTextWatcher() {
        override fun afterTextChanged(userInput: Editable) {
            val inputString = userInput.toString()
            // Whitespace alone keeps the pending highlight; only real text drops it.
            if (inputString.isNotBlank() && firstDelete) {
                firstDelete = false
                listener.onSelectionUntapped()
            }
            listener.onUserInputChanged(inputString)
        }
    }

    /**
     * Consumes only the key-up of delete on a focused, empty field; every other key returns false
     * and is handled normally.
     */
    private val onKeyListener = View.OnKeyListener listener@ { input, keyCode, keyEvent ->
        if ((input as EditText).hasFocus()) {
            if (input.text.isEmpty()) {
                if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                    // A second press removes the highlighted chip. The first press highlights it
                    // without clearing input, because the field is already empty. With no chips,
                    // only the flag toggles.
                    if (firstDelete) {
                        firstDelete = false
                        lastData?.let {
                            listener.onSelectedRemoved(it)
                        }
                    } else {
                        firstDelete = true
                        lastData?.let {
                            listener.onSelectionTapped(it, false)
                        }
                    }
                    return@listener true
                }
            }
        }

        false
    }

    /**
     * On release over a field that is not yet focused, resets the highlight; it returns false so
     * the focus and cursor handling still run.
     */
    private val onTouchListener = View.OnTouchListener { input, motionEvent ->
        if (!(input as EditText).hasFocus() && motionEvent.action == MotionEvent.ACTION_UP) {
            firstDelete = false
            listener.onSelectionUntapped()
        }
        false
    }
}
