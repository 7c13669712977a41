/*
 * Shows ticket counts in a material spinner, formatting each integer with a pluralized string. The
 * isEticket flag picks the e-ticket or the ticket plural for both the collapsed view and the
 * drop-down rows. Drop-down holders hide their arrow once at creation, while the collapsed holder
 * toggles it with the adapter's enabled state on each bind.
 */
package com.galrotro.android.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.R;
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter;

public class CheckoutQuantityAdapter extends MaterialSpinnerAdapter<Integer, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    /**
     * Read on every bind, so a change only affects rows bound afterwards.
     */
    public boolean isEticket;

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(final ViewGroup parent) {
        return new ViewHolderQuantity(parent, false);
    }

    @Override
    public void onBindNormalViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolderQuantity) holder).setData(getData().get(position), getEnabled(), isEticket);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDropDownViewHolder(final ViewGroup parent) {
        return new ViewHolderQuantity(parent, true);
    }

    @Override
    public void onBindDropDownViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolderQuantity) holder).setData(getData().get(position), getEnabled(), isEticket);
    }

    @Override
    public long getItemId(final int position) {
        // The quantity itself serves as the id, so duplicate quantities in the data would share
        // one id.
        return getData().get(position).intValue();
    }

    public static class ViewHolderQuantity extends RecyclerView.ViewHolder {
        public final boolean isDropDownView;
        public ImageView imageDropDown;
        public TextView textItem;

        public ViewHolderQuantity(final ViewGroup parent, final boolean isDropDownView) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_spinner, parent, false));

            this.isDropDownView = isDropDownView;

            textItem = itemView.findViewById(R.id.text_item);
            imageDropDown = itemView.findViewById(R.id.image_drop_down);

            if (isDropDownView) {
                imageDropDown.setVisibility(View.GONE);
            }
        }

        public void setData(Integer item, boolean visibleDropDownIcon, boolean isEticket) {
            // The item is passed both as the plural selector and as the format argument. For
            // example, 3 picks the matching plural form and fills in 3. A null item fails on
            // unboxing.
            textItem.setText(
                    itemView.getResources().getQuantityString(
                            isEticket ? R.plurals.eticket_quantity : R.plurals.ticket_quantity,
                            item,
                            item
                    )
            );

            // Drop-down holders skip this, so their arrow stays GONE from creation. Here GONE
            // frees the arrow's space when it is hidden.
            if (!isDropDownView) {
                imageDropDown.setVisibility(visibleDropDownIcon ? View.VISIBLE : View.GONE);
            }
        }
    }
}
