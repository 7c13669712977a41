/*
 * Epoxy model that builds a CheckoutAcknowledgementsImplicitModelView in code and feeds it an
 * Acknowledgement.Implicit and an optional LinkLauncher. The builder setters data() and
 * linkLauncher() store values on the model. bind copies them to the view, and the diffing bind
 * copies only what changed against the previous model. handlePostBind then renders the data's rich
 * text as markdown. equals and hashCode check the same things as that diff, so two models count as
 * equal when their data matches and both or neither have a launcher; unbind drops the launcher
 * when the view is recycled.
 */
package com.galrotro.android.checkout.acknowledgements

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import java.util.BitSet

open class CheckoutAcknowledgementsImplicitModelViewModel_ : EpoxyModel<CheckoutAcknowledgementsImplicitModelView>(), GeneratedModel<CheckoutAcknowledgementsImplicitModelView>, CheckoutAcknowledgementsImplicitModelViewModelBuilder {

    var `linkLauncher_LinkLauncher`: LinkLauncher? = null

    var `data_Implicit`: Acknowledgement.Implicit? = null

    /**
     * Bit 0 is set by data(); bind needs data to have been set, because it reads the field with !!
     * and throws NullPointerException when it is null.
     */
    val `assignedAttributes_epoxyGeneratedModel`: BitSet = BitSet(2)

    fun id_4(id: CharSequence): CheckoutAcknowledgementsImplicitModelViewModelBuilder {
        super.id(id)
        return this
    }

    override fun bind(`object`: CheckoutAcknowledgementsImplicitModelView) {
        `object`.linkLauncher = `linkLauncher_LinkLauncher`
        `object`.data = `data_Implicit`!!
    }

    /**
     * When the previous model is of this class, the launcher is reassigned only if its nullness
     * differs, so swapping one non-null launcher for another keeps the view's current launcher;
     * data is reassigned whenever it is not equal.
     */
    override fun bind(`object`: CheckoutAcknowledgementsImplicitModelView, previousModel: EpoxyModel<*>) {
        if (previousModel !is CheckoutAcknowledgementsImplicitModelViewModel_) {
            bind(`object`)
            return
        }
        val that = previousModel
        if ((`linkLauncher_LinkLauncher` == null) != (that.`linkLauncher_LinkLauncher` == null)) {
            `object`.linkLauncher = `linkLauncher_LinkLauncher`
        }
        if (`data_Implicit` != that.`data_Implicit`) {
            `object`.data = `data_Implicit`!!
        }
    }

    /**
     * buildView creates the view in code, so there is no layout resource to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Runs after bind, so view.data already holds the value assigned there, and its richText is
     * rendered as markdown.
     */
    override fun handlePostBind(view: CheckoutAcknowledgementsImplicitModelView, position: Int) {
        view.binding.text.setMarkdown(view.data.richText)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: CheckoutAcknowledgementsImplicitModelView, position: Int) {
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CheckoutAcknowledgementsImplicitModelViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if ((this.`linkLauncher_LinkLauncher` == null) != (that.`linkLauncher_LinkLauncher` == null)) {
            return false
        }
        if (`data_Implicit` != that.`data_Implicit`) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Mixes super's hash, then four fixed zero terms, then data's hash (0 when null), then 1
        // or 0 for whether a launcher is present; for example, with a super hash of 0, null data
        // and a launcher, the result is 1.
        var result = super.hashCode()
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (`data_Implicit`?.hashCode() ?: 0)
        result = 31 * result + (if ((`linkLauncher_LinkLauncher` != null)) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutAcknowledgementsImplicitModelViewModel_{" +
            "data_Implicit=" + `data_Implicit` +
            ", linkLauncher_LinkLauncher=" + `linkLauncher_LinkLauncher` +
            "}" + super.toString()
    }

    override fun buildView(parent: ViewGroup): View {
        // Width fills the parent and height wraps the content; MarginLayoutParams lets the parent
        // apply margins to it.
        val layout: FrameLayout = CheckoutAcknowledgementsImplicitModelView(parent.context)
        layout.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return layout
    }

    /**
     * Only the launcher is released; data stays on the view until the next bind replaces it.
     */
    override fun unbind(`object`: CheckoutAcknowledgementsImplicitModelView) {
        `object`.linkLauncher = null
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        `object`: CheckoutAcknowledgementsImplicitModelView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, `object`: CheckoutAcknowledgementsImplicitModelView) {
    }

    override fun id(id: Long): EpoxyModel<CheckoutAcknowledgementsImplicitModelView> {
        super.id(id)
        return this
    }

    fun data(data: Acknowledgement.Implicit): CheckoutAcknowledgementsImplicitModelViewModel_ {
        // onMutation is Epoxy's guard against changing a model that has already been added to a
        // controller, and it runs before the field is written.
        `assignedAttributes_epoxyGeneratedModel`.set(0)
        onMutation()
        `data_Implicit` = data
        return this
    }

    fun linkLauncher(linkLauncher: LinkLauncher?): CheckoutAcknowledgementsImplicitModelViewModel_ {
        onMutation()
        `linkLauncher_LinkLauncher` = linkLauncher
        return this
    }

    override fun id(key: CharSequence?): CheckoutAcknowledgementsImplicitModelViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<CheckoutAcknowledgementsImplicitModelView> {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Spans every column, so the item takes a full row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }
}
