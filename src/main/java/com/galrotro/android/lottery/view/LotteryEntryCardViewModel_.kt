/*
 * An Epoxy model that builds a LotteryEntryCardView in code and pushes an entry card and a
 * listener into it. Fields are set through the chainable entryCard and listener setters. bind
 * copies them to the view, in full or only where they differ from the previous model.
 * handlePostBind then renders the view from the card the view now holds. equals and hashCode
 * compare the card by value but the listener only by whether it is set, so the diff-based bind and
 * Epoxy's model diffing agree on what counts as a change.
 */
package com.galrotro.android.lottery.view

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.view.setIndeterminateTint
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import java.util.BitSet

open class LotteryEntryCardViewModel_ : EpoxyModel<LotteryEntryCardView>(), GeneratedModel<LotteryEntryCardView> {
    /**
     * Records which attributes have been assigned: bit 0 for entryCard and bit 1 for listener.
     */
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)

    var entryCard_EntryCard: LotteryUiModel.EntryCard? = null

    var listener_Listener: LotteryEntryCardView.Listener? = null

    /**
     * Marks the attribute and calls onMutation before storing, so Epoxy's base model can react to
     * the change; returns this for chaining.
     */
    fun entryCard(entryCard: LotteryUiModel.EntryCard): LotteryEntryCardViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.entryCard_EntryCard = entryCard
        return this
    }

    fun listener(listener: LotteryEntryCardView.Listener?): LotteryEntryCardViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.listener_Listener = listener
        return this
    }

    /**
     * The view is built in code with full width and wrapped height, which is why getDefaultLayout
     * refuses to supply a layout resource.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = LotteryEntryCardView(parent.context)
        view.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun bind(`object`: LotteryEntryCardView) {
        // Throws if entryCard was never set, so every model must be given a card before it is
        // bound.
        `object`.entryCard = entryCard_EntryCard!!
        `object`.listener = listener_Listener
    }

    /**
     * If the previous model is of another type, everything is rebound. Otherwise only changed
     * fields are copied. For example, with the same card and a listener going from null to set,
     * only the listener is assigned.
     */
    override fun bind(`object`: LotteryEntryCardView, previousModel: EpoxyModel<*>) {
        if (previousModel !is LotteryEntryCardViewModel_) {
            `object`.entryCard = entryCard_EntryCard!!
            `object`.listener = listener_Listener
            return
        }
        val that = previousModel
        if (if (entryCard_EntryCard != null) entryCard_EntryCard != that.entryCard_EntryCard else that.entryCard_EntryCard != null) {
            `object`.entryCard = entryCard_EntryCard!!
        }
        // The listener is reassigned only when it goes from unset to set or back, matching equals;
        // replacing one non-null listener with another leaves the view's listener as it was.
        if ((if (listener_Listener == null) 1 else 0) != (if (that.listener_Listener == null) 1 else 0)) {
            `object`.listener = listener_Listener
        }
    }

    override fun unbind(`object`: LotteryEntryCardView) {
        // Drops the listener so a recycled view cannot report taps to a model it no longer shows.
        `object`.listener = null
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: LotteryEntryCardView,
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: LotteryEntryCardView) {
    }

    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    public override fun handlePreBind(holder: EpoxyViewHolder, `object`: LotteryEntryCardView, position: Int) {}

    /**
     * Runs after bind, so target.entryCard holds this model's card. The icon, title and body are
     * filled for every card; the remaining views depend on whether the card is a PreEntry.
     */
    public override fun handlePostBind(`object`: LotteryEntryCardView, position: Int) {
        val target = `object`
        val entryCard: LotteryUiModel.EntryCard = target.entryCard
        target.findViewById<ImageView>(R.id.icon)!!.setImageResource(entryCard.iconRes)
        target.findViewById<ImageView>(R.id.icon)!!.setVisibility(View.VISIBLE)
        target.findViewById<GalroTroTextView>(R.id.title)!!.setTextOrGoneIfEmpty(entryCard.title)
        target.findViewById<GalroTroTextView>(R.id.body1)!!.setTextOrGoneIfEmpty(entryCard.body)
        if (entryCard is LotteryUiModel.EntryCard.PreEntry) {
            val entry: LotteryUiModel.EntryCard.PreEntry = entryCard
            target.findViewById<GalroTroTextView>(R.id.info)!!.setTextOrGoneIfEmpty(entry.info)
            target.findViewById<GalroTroTextView>(R.id.body2)!!.setTextOrGoneIfEmpty(entry.body2)
            val button: GalroTroButton = target.findViewById<GalroTroButton>(R.id.button)!!
            val background: Drawable = button.getBackground()
            // mutate() gives this button its own drawable state, so the colour filter does not
            // spread to other views sharing the same background.
            background.mutate()
                .setColorFilter(entry.buttonColor, PorterDuff.Mode.SRC_ATOP)
            button.setBackground(background)
            button.setTextColor(entry.buttonTextColor)
            button.setVisibility(View.VISIBLE)
            target.findViewById<GalroTroProgressBar>(R.id.loading_progress)!!.setIndeterminateTint(entry.progressColor)
            val buttonState: LotteryUiModel.EntryCard.PreEntry.ButtonState = entry.buttonState
            // Ready shows its text and hides the spinner. Loading clears the text and shows the
            // spinner in its place. Any other state leaves the text and spinner as they were.
            if (buttonState is LotteryUiModel.EntryCard.PreEntry.ButtonState.Ready) {
                val targetButton: GalroTroButton = target.findViewById<GalroTroButton>(R.id.button)!!
                targetButton.setText(buttonState.buttonText)
                val targetLoadingProgress: GalroTroProgressBar = target.findViewById<GalroTroProgressBar>(R.id.loading_progress)!!
                targetLoadingProgress.setVisibility(View.GONE)
            } else if (buttonState == LotteryUiModel.EntryCard.PreEntry.ButtonState.Loading) {
                val targetButton: GalroTroButton = target.findViewById<GalroTroButton>(R.id.button)!!
                targetButton.setText(null)
                val targetLoadingProgress: GalroTroProgressBar = target.findViewById<GalroTroProgressBar>(R.id.loading_progress)!!
                targetLoadingProgress.setVisibility(View.VISIBLE)
            }
        } else {
            // A card that is not a PreEntry shows only the icon, title and body; info, body2, the
            // button and the spinner are all hidden.
            val targetInfo: View = target.findViewById<GalroTroTextView>(R.id.info)!!
            targetInfo.setVisibility(View.GONE)
            val targetBody2: View = target.findViewById<GalroTroTextView>(R.id.body2)!!
            targetBody2.setVisibility(View.GONE)
            val targetButton: View = target.findViewById<GalroTroButton>(R.id.button)!!
            targetButton.setVisibility(View.GONE)
            val targetLoadingProgress: View = target.findViewById<GalroTroProgressBar>(R.id.loading_progress)!!
            targetLoadingProgress.setVisibility(View.GONE)
        }
    }

    override fun toString(): String {
        return "LotteryEntryCardViewModel_{" +
            "entryCard_EntryCard=" +
            entryCard_EntryCard +
            ", listener_Listener=" +
            listener_Listener +
            "}" +
            super.toString()
    }

    public override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is LotteryEntryCardViewModel_) {
            return false
        }
        // super.equals compares the state held by the base model before the fields of this class
        // are checked.
        if (!super.equals(o)) {
            return false
        }
        val that = o
        if (if (entryCard_EntryCard != null) entryCard_EntryCard != that.entryCard_EntryCard else that.entryCard_EntryCard != null) {
            return false
        }
        // Listeners only count by whether they are set
        return (if (listener_Listener == null) 1 else 0) == (if (that.listener_Listener == null) 1 else 0)
    }

    /**
     * Mirrors equals, so equal models hash alike. The card contributes its own hash, and the
     * listener contributes 1 if set or 0 if not.
     */
    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + if (entryCard_EntryCard != null) entryCard_EntryCard.hashCode() else 0
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    /**
     * Each id overload delegates to the base model and returns this, so calls can still be
     * chained.
     */
    public override fun id(id: Long): EpoxyModel<LotteryEntryCardView> {
        super.id(id)
        return this
    }

    override fun id(key1: CharSequence?): LotteryEntryCardViewModel_ {
        super.id(key1)
        return this
    }

    override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<LotteryEntryCardView> {
        super.id(key1, *otherKeys)
        return this
    }

    /**
     * Always takes the full span count, so in a grid the card fills a whole row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    public override fun getViewType(): Int {
        return 0
    }
}
