/*
 * Small chip that shows a single text value as an adapter item. The displayed text is the data
 * itself, so getData reads it back from the text view instead of a stored field. The constructor
 * inflates the layout, binds the view and sets a minimum height.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.ViewUtils;

public class TicketQuantityChicletView extends FrameLayout implements AdapterItemView<CharSequence> {

    @BindView(R.id.text_chiclet)
    GalroTroTextView chicletText;

    @Override
    public void setData(CharSequence value) {
        chicletText.setText(value);
    }

    @Override
    public CharSequence getData() {
        return chicletText.getText();
    }

    public TicketQuantityChicletView(Context context) {
        super(context);

        inflate(context, R.layout.view_chiclet_quantity, this);
        ButterKnife.bind(this);

        // 36 is in dp; ViewUtils.dpToPx returns a float, which the cast truncates before it
        // becomes the minimum height.
        final int height = (int) ViewUtils.dpToPx(this, 36.0F);
        setMinimumHeight(height);
    }
}
