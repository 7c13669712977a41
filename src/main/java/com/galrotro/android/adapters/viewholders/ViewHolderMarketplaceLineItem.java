/*
 * Plain holder for a line item row with price and label text views, which ButterKnife fills at
 * construction; callers set the text directly on the public fields.
 */
package com.galrotro.android.adapters.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;

public class ViewHolderMarketplaceLineItem extends RecyclerView.ViewHolder {

    @BindView(R.id.view_marketplace_line_item_price)
    public TextView textPrice;
    @BindView(R.id.view_marketplace_line_item_label)
    public TextView textLabel;

    public ViewHolderMarketplaceLineItem(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_marketplace_line_item, parent, false));
        ButterKnife.bind(this, this.itemView);
    }
}
