/*
 * Renders purchase delivery options in a material spinner, using one view holder type for both the
 * collapsed selection and the drop-down rows. The collapsed row shows its arrow according to the
 * adapter's enabled state, while drop-down rows are always bound with the arrow hidden. Each row's
 * label, price text, description and icon come from the delivery object. Item ids come from each
 * delivery's own id.
 */
package com.galrotro.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.R;
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter;
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.api.model.checkout.PurchaseDelivery;

public class CheckoutDeliveryMethodAdapter extends MaterialSpinnerAdapter<PurchaseDelivery, RecyclerView.ViewHolder, RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(final ViewGroup parent) {
        return new ViewHolderDeliveryMethod(parent);
    }

    @Override
    public void onBindNormalViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolderDeliveryMethod) holder).setData(getData().get(position), getEnabled());
    }

    @Override
    public RecyclerView.ViewHolder onCreateDropDownViewHolder(final ViewGroup parent) {
        return new ViewHolderDeliveryMethod(parent);
    }

    @Override
    public void onBindDropDownViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolderDeliveryMethod) holder).setData(getData().get(position), false);
    }

    @Override
    public long getItemId(final int position) {
        // The id comes from the delivery itself, so it stays tied to the option rather than to its
        // position in the list.
        return getData().get(position).getId();
    }

    public static class ViewHolderDeliveryMethod extends RecyclerView.ViewHolder {
        public FirstLineCenteredIconTextView viewInfo;
        public ImageView imageDropDown;

        public ViewHolderDeliveryMethod(final ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_delivery_method, parent, false));
            viewInfo = itemView.findViewById(R.id.view_info);
            imageDropDown = itemView.findViewById(R.id.image_drop_down);
        }

        public void setData(PurchaseDelivery item, boolean showDropDownIcon) {
            Context context = itemView.getContext();
            // Deliveries typed "electronic" show the localized e-ticket label in place of their
            // own name.
            String name = item == null
                    ? null
                    : "electronic".equals(item.getType()) ? context.getString(R.string.eticket_capitalized) : item.getName();

            String content;

            // A missing or zero price picks the string without a price. signum is 0 for 0.00 too,
            // so that counts as free. A price of 4.50 is instead formatted by the shared decimal
            // currency format and passed as the second format argument.
            if (item.getPrice() == null || item.getPrice().signum() == 0) {
                content = itemView.getResources().getString(R.string.checkout_purchase_delivery_without_price, name);
            } else {
                String price = CurrencyUtil.INSTANCE.getDecimalCurrencyFormat().format(item.getPrice());

                content = itemView.getResources().getString(R.string.checkout_purchase_delivery_with_price, name, price);
            }

            // Only "ship" deliveries get the delivery icon; every other type, electronic included,
            // gets the QR code icon.
            viewInfo.setImage("ship".equals(item.getType()) ? R.drawable.ic_sg_delivery : R.drawable.ic_sg_qr_code);
            viewInfo.setText(content, item.getDescription());

            // INVISIBLE rather than GONE keeps the arrow's layout space when it is hidden.
            imageDropDown.setVisibility(showDropDownIcon ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
