/*
 * Shows a white, horizontal header row with a title and a close control, inflating its own layout
 * from every constructor. setTitle changes the text. A click on the close view is forwarded to the
 * listener registered through setOnHeaderClickListener and is ignored while none is set.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galrotro.android.ui.views.listing.ListingHeaderView;
import com.galrotro.maps.R;

public class ListingFilteredHeaderView extends LinearLayout implements View.OnClickListener {
    private ListingHeaderView.OnHeaderClickListener listener;
    private TextView mTitle;
    private TextView mClose;


    public ListingFilteredHeaderView(Context context) {
        this(context, null);
    }

    public ListingFilteredHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ListingFilteredHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Inflates with this view as parent, so the layout's children are added here and the lookups
     * below can find them; moving the lookups before inflate would leave mTitle and mClose null.
     */
    private void initialize() {
        inflate(getContext(), 2130903382, this);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.white);

        mTitle = (TextView) findViewById(R.id.title);
        mClose = (TextView) findViewById(R.id.close);

        mClose.setOnClickListener(this);
    }

    public void setTitle(String section) {

        mTitle.setText(section);
    }

    public void setOnHeaderClickListener(ListingHeaderView.OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Checks the id even though only the close view registers this listener, so a click from
        // any other view this listener is set on does nothing.
        if (listener != null && v.getId() == R.id.close) {
            listener.onCloseClick();
        }
    }
}
