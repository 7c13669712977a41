/*
 * Observes the RxJava photo upload, wrapping it in progress, save-button and analytics side
 * effects. Subscription shows progress, disables save and tracks a submit. Each emitted user is
 * passed to the fragment. Completion hides progress, re-enables save and tracks success. An error
 * hides progress and goes to the fragment's failure handling.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditUiOrigin
import com.galrotro.java.tracker.TsmEnumUserIdInfoUiOrigin
import com.galrotro.java.tracker.TsmUserIdInfoEditSuccess
import com.galrotro.java.tracker.TsmUserIdInfoSubmit
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class UserEditFragmentUploadObserver(
    private val fragment: UserEditFragment
) : Observer<AuthUser> {
    override fun onComplete() {
        fragment.binding.progressImage.visibility = View.GONE
        fragment.enableSaveButton()
        // The success event uses the edit enum type, while the submit event below uses a different
        // enum type for the same photo field.
        val dataField = TsmEnumUserIdInfoEditDataField.PHOTO
        fragment.analytics.track(TsmUserIdInfoEditSuccess().apply {
            data_field = dataField
            ui_origin = TsmEnumUserIdInfoEditUiOrigin.SETTINGS
        })
    }

    override fun onError(e: Throwable) {
        fragment.binding.progressImage.visibility = View.GONE
        // The error is reported against the photo field alone, through the same handler the field
        // save path uses.
        fragment.handleFailure(e, listOf(TsmEnumUserIdInfoEditDataField.PHOTO))
    }

    override fun onNext(authUser: AuthUser) {
        fragment.setUser(authUser)
    }

    /**
     * This runs before any emission, so the submit event is tracked ahead of any success event.
     */
    override fun onSubscribe(d: Disposable) {
        fragment.binding.progressImage.visibility = View.VISIBLE
        fragment.disableSaveButton()
        fragment.analytics.track(TsmUserIdInfoSubmit().apply {
            data_field = TsmEnumUserIdInfoDataField.PHOTO
            ui_origin = TsmEnumUserIdInfoUiOrigin.SETTINGS
        })
    }
}
