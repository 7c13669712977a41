package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.android.databinding.TrackingEmptyTextViewBinding
import com.galrotro.android.ui.widgets.GalroTroTextView

/** The tracking dashboard's empty-state line: one text view showing [text]. */
class TrackingEmptyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: TrackingEmptyTextViewBinding

    init {
        View.inflate(context, R.layout.empty_text_view, this)
        binding = TrackingEmptyTextViewBinding(this, findViewById<GalroTroTextView>(R.id.text_empty)!!)
    }

    /** Stored on bind; the model's post-bind step shows it in the label. */
    var text: String? = null
}
