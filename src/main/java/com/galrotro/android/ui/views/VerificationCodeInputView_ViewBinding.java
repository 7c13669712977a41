/*
 * Binds VerificationCodeInputView's inputDigits array to the six digit views, in the ButterKnife
 * Unbinder style. The constructor looks up each id in order and wraps the results with
 * arrayFilteringNull. Every required lookup throws if its view is missing, so the array always
 * ends up with six entries. unbind nulls the array and the target, and a second call throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public final class VerificationCodeInputView_ViewBinding implements Unbinder {
    private VerificationCodeInputView target;

    @UiThread
    public VerificationCodeInputView_ViewBinding(VerificationCodeInputView target, View source) {
        this.target = target;

        // The argument order becomes the array order, which the parent view relies on when filling
        // from the front and deleting from the back.
        target.inputDigits = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.input_digit_0, "field 'inputDigits'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.input_digit_1, "field 'inputDigits'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.input_digit_2, "field 'inputDigits'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.input_digit_3, "field 'inputDigits'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.input_digit_4, "field 'inputDigits'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.input_digit_5, "field 'inputDigits'", TextView.class)
        );
    }

    @Override
    public void unbind() {
        VerificationCodeInputView target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // instead of quietly succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.inputDigits = null;

        this.target = null;
    }
}
