/*
 * Holds direct references to one root view, one image view and three text views, all passed in
 * through the constructor and kept as public final fields. getRoot hands back the root so a host
 * can attach the whole layout.
 */
package com.galrotro.android.dayofevent.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgePageIndicatorBinding implements ViewBinding {
    public final View rootView;
    public final ImageView border;
    public final GalroTroTextView currentPage;
    public final GalroTroTextView lastPage;
    public final GalroTroTextView of;

    /**
     * Each argument is stored as given without checks. Three parameters share the text view type,
     * so passing them in the wrong order still compiles but mixes up the current, last and "of"
     * fields.
     */
    public SgePageIndicatorBinding(View view, ImageView imageView, GalroTroTextView currentPage, GalroTroTextView lastPage, GalroTroTextView of) {
        this.rootView = view;
        this.border = imageView;
        this.currentPage = currentPage;
        this.lastPage = lastPage;
        this.of = of;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
