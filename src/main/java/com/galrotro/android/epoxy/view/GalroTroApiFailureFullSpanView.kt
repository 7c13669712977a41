/*
 * Full-width, vertically centred LinearLayout for Epoxy that shows an API failure and turns taps
 * into retry requests. Its binding is inflated during construction, before init runs, so init can
 * configure the container around the already present children. The model assigns domainFailure and
 * listener, and the model's post-bind step later reads domainFailure back to fill the title and
 * body text.
 */
package com.galrotro.android.epoxy.view

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.databinding.SgViewNetworkErrorBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setDebounceAndDelayedWhileViewAttachedOnClickListener
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

@ModelView
public class GalroTroApiFailureFullSpanView @JvmOverloads public constructor(
    context: Context,
) : LinearLayout(context, null, 0) {

    public val binding: SgViewNetworkErrorBinding = SgViewNetworkErrorBinding.inflate(this.layoutInflater(), this)

    init {
        // Children never take focus, so the whole container acts as one clickable target.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        isClickable = true
        isFocusable = true
        orientation = VERTICAL
        gravity = Gravity.CENTER
        this.setDebounceAndDelayedWhileViewAttachedOnClickListener {
            // With no listener set, a tap is ignored.
            listener?.onPaymentMethodsRetryClicked()
        }
    }

    @set:ModelProp
    public var domainFailure: GalroTroApiFailureDomain.Failure? = null

    @set:CallbackProp
    public var listener: Listener? = null

    public interface Listener {
        public fun onPaymentMethodsRetryClicked()
    }
}
