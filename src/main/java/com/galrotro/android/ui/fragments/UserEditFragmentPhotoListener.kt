/*
 * Mirrors the image loader's progress onto the fragment's progress indicator during a photo load.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.image.core.SgImageLoader

class UserEditFragmentPhotoListener(private val fragment: UserEditFragment) :
    SgImageLoader.Listener {
    override fun onCancel() {
        fragment.binding.progressImage.visibility = View.GONE
    }

    override fun onError() {
        fragment.binding.progressImage.visibility = View.GONE
    }

    /**
     * Only start shows the indicator, and each of the other three callbacks hides it, whether the
     * load ends in success, error or cancellation.
     */
    override fun onStart() {
        fragment.binding.progressImage.visibility = View.VISIBLE
    }

    override fun onSuccess() {
        fragment.binding.progressImage.visibility = View.GONE
    }
}
