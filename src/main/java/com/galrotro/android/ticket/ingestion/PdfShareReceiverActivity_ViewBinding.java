/*
 * Wires the two buttons in PdfShareReceiverActivity's layout to its onNotNow and onContinue
 * methods. The constructor finds each view, keeps it in a field and sets a debounced click
 * listener on it. unbind calls the parent's unbind, then clears both listeners and fields, so it
 * can run only once per binding.
 */
package com.galrotro.android.ticket.ingestion;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.activities.BaseFragmentActivity_ViewBinding;

public class PdfShareReceiverActivity_ViewBinding<T extends PdfShareReceiverActivity> extends BaseFragmentActivity_ViewBinding<T> {
    private View view2131689723;
    private View view2131689724;

    @UiThread
    public PdfShareReceiverActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails at bind time if the id is not in the layout; the quoted text
        // names the method that needed the view in that failure message.
        view = Utils.findRequiredView(source, R.id.ingest_ticket_not_now, "method 'onNotNow'");
        view2131689723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onNotNow();
            }
        });
        view = Utils.findRequiredView(source, R.id.ingest_ticket_continue, "method 'onContinue'");
        view2131689724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onContinue();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();

        view2131689723.setOnClickListener(null);
        view2131689723 = null;

        view2131689724.setOnClickListener(null);
        view2131689724 = null;
    }
}
