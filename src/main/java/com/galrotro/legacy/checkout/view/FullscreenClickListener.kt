/*
 * A click handler that passes the header background's current image URL to the header callback,
 * and does nothing if there is no URL or no callback.
 */
package com.galrotro.legacy.checkout.view

import android.view.View

internal class FullscreenClickListener(private val headerView: BaseCheckoutHeaderView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = headerView.binding.viewBackground.currentImageUrl() ?: return
        headerView.callback?.onClickFullscreen(url)
    }
}
