/*
 * Forwards each click to the mutable delegate lambda; a null delegate makes clicks no-ops.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical.items

import android.view.View

class DelegatingClickListener(var delegate: (() -> Unit)?) : View.OnClickListener {

    override fun onClick(v: View?) {
        delegate?.invoke()
    }
}
