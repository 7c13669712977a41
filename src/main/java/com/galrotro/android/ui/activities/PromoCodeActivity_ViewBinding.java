/*
 * Binds the promo code screen's views onto a PromoCodeActivity and wires its input listeners. The
 * constructor looks up the EditText under android.R.id.text1, the state text view and four state
 * views from an inflated source. It forwards editor actions and text changes from the EditText to
 * the target. unbind later clears those target fields and detaches the same listener objects. Each
 * lookup uses ButterKnife's required-view helpers, which throw when an id is missing, so the
 * constructor must run against the fully inflated layout.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.galrotro.android.R;

public class PromoCodeActivity_ViewBinding<T extends PromoCodeActivity> extends BaseFragmentActivity_ViewBinding<T> {
    /**
     * The view and watcher are kept so unbind can detach them; removeTextChangedListener only
     * removes the exact watcher instance that was added.
     */
    private View promoCodeView;
    private TextWatcher promoCodeTextWatcher;

    @UiThread
    public PromoCodeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // One view backs a field and two handler methods, so it is found once, cast for the field,
        // and reused for both listeners.
        view = Utils.findRequiredView(source, android.R.id.text1, "field 'mPromoCode', method 'onEditorAction', and method 'onTextChanged'");
        target.mPromoCode = Utils.castView(view, android.R.id.text1, "field 'mPromoCode'", EditText.class);
        promoCodeView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // Only the action id is passed on, and the target's boolean tells the TextView
                // whether the action was consumed.
                return target.onEditorAction(p1);
            }
        });
        promoCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only the new text reaches the target; the before and after callbacks are left
                // empty.
                target.onTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(promoCodeTextWatcher);
        target.mStateText = Utils.findRequiredViewAsType(source, R.id.mStateText, "field 'mStateText'", TextView.class);
        // All four lookups are required, so the array always has four entries, ordered idle,
        // valid, invalid, eval as written here.
        target.mStateViews = Utils.arrayFilteringNull(
                Utils.findRequiredView(source, R.id.mStateIdle, "field 'mStateViews'"),
                Utils.findRequiredView(source, R.id.mStateValid, "field 'mStateViews'"),
                Utils.findRequiredView(source, R.id.mStateInvalid, "field 'mStateViews'"),
                Utils.findRequiredView(source, R.id.mStateEval, "field 'mStateViews'"));
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the fields below can be
        // cleared whatever the superclass does with its own reference.
        final T target = this.target;

        super.unbind();

        target.mPromoCode = null;
        target.mStateText = null;
        target.mStateViews = null;

        ((TextView) promoCodeView).setOnEditorActionListener(null);
        ((TextView) promoCodeView).removeTextChangedListener(promoCodeTextWatcher);
        promoCodeTextWatcher = null;
        promoCodeView = null;
    }
}
