package com.galrotro.android.ui.presenter.changephone

import com.galrotro.android.ui.view.changephone.ChangePhoneUIView

// Not used anywhere; invoking it always fails.
private class UpdateChangePhoneLoadingStateLambda : (ChangePhoneUIView) -> Unit {
    override fun invoke(view: ChangePhoneUIView) {
        throw NullPointerException()
    }
}
