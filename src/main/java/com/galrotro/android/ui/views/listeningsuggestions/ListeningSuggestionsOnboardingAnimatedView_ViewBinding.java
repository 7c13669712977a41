/*
 * Assigns the head and note image views of the animated onboarding view from a source view, and
 * later clears them. Each lookup uses a numeric view id and fails if the view is absent or of the
 * wrong type.
 */
package com.galrotro.android.ui.views.listeningsuggestions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListeningSuggestionsOnboardingAnimatedView_ViewBinding<T extends ListeningSuggestionsOnboardingAnimatedView> implements Unbinder {
    protected T target;

    @UiThread
    public ListeningSuggestionsOnboardingAnimatedView_ViewBinding(T target, View source) {
        this.target = target;

        target.characterHead = Utils.findRequiredViewAsType(source, 2131690357, "field 'characterHead'", ImageView.class);
        target.musicNote = Utils.findRequiredViewAsType(source, 2131690356, "field 'musicNote'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.characterHead = null;
        target.musicNote = null;

        this.target = null;
    }
}
