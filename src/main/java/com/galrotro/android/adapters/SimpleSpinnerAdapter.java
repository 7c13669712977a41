/*
 * Spinner adapter that shows each item of a generic list as the text a supplied function returns,
 * with one layout for the closed spinner and another for dropdown rows. A Builder creates the
 * instance and fills its data, right padding and indicator tint. The other style fields are public
 * and are set directly. Both view methods apply padding and text appearance only when they inflate
 * a new row, but set the text on every call, so a style change reaches only rows inflated after
 * it. setData replaces the list contents and notifies observers.
 */
package com.galrotro.android.adapters;

import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrotro.android.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * This adapter is a simple spinner adapter that only has one view and takes a {@link Func1} that returns a string value, to display in each row of the adapter.
 */
public final class SimpleSpinnerAdapter<T> extends MaterialSpinnerAdapter {
    /**
     * Maps an item to its row text; both view methods call it on every bind.
     */
    private Func1<T, String> textFunction;
    /**
     * Tint for the dropdown indicator; null leaves the image untinted.
     */
    @ColorInt
    private Integer dropDownColor;
    /**
     * List owned by the adapter and created in the constructor; the builder and setData add into
     * it with addAll, so a caller's list object is never stored.
     */
    public List<T> data;
    /**
     * Applied to the text view only when a row is inflated; null keeps the layout's own style.
     */
    @StyleRes
    public Integer textAppearance;
    /**
     * Each padding field left null keeps that side of the inflated layout's padding (see
     * syncPadding).
     */
    public Integer paddingTop;
    public Integer paddingBottom;
    private Integer paddingLeft;
    private Integer paddingRight;

    public final static class Builder<T> {
        public SimpleSpinnerAdapter<T> simpleSpinnerAdapter;

        public Builder(Func1<T, String> textFunction) {
            simpleSpinnerAdapter = new SimpleSpinnerAdapter<>(textFunction);
        }

        /**
         * Appends to whatever is already there, so two calls add both lists; it does not notify
         * observers.
         */
        public final Builder<T> setData(List<T> data) {
            simpleSpinnerAdapter.data.addAll(data);
            return this;
        }

        public final Builder<T> setPaddingRight(int padding) {
            simpleSpinnerAdapter.paddingRight = padding;
            return this;
        }

        public final Builder<T> setDropDownColor(@ColorInt int color) {
            simpleSpinnerAdapter.dropDownColor = color;
            return this;
        }
    }

    /**
     * Private, so instances come only from the Builder.
     */
    private SimpleSpinnerAdapter(Func1<T, String> textFunction) {
        data = new ArrayList<>();
        this.textFunction = textFunction;
    }

    @Override public final int getCount() {
        return this.data.size();
    }

    @Override public final T getItem(int position) {
        return this.data.get(position);
    }

    /**
     * The ID is the item's hashCode, so equal items get equal IDs.
     */
    @Override public final long getItemId(int position) {
        return this.data.get(position).hashCode();
    }

    @Override public final  View getView(int position, View convertView, ViewGroup parent) {
        TextView textViewDataName;
        final ImageView imageViewDropdownIndicator;

        // Styling happens only on inflate; a recycled convertView keeps the padding, appearance
        // and tint it was given then.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_spinner, parent, false);

            textViewDataName = convertView.findViewById(R.id.dataName);
            imageViewDropdownIndicator = convertView.findViewById(R.id.dropdown);

            syncPadding(convertView);

            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textViewDataName, textAppearance);
            }

            if (this.dropDownColor != null) {
                imageViewDropdownIndicator.setColorFilter(this.dropDownColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            textViewDataName = convertView.findViewById(R.id.dataName);
            imageViewDropdownIndicator = convertView.findViewById(R.id.dropdown);
        }

        textViewDataName.setText(this.textFunction.call(this.data.get(position)));
        // The indicator shows only while the inherited enabled flag is true.
        imageViewDropdownIndicator.setVisibility(this.enabled ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Dropdown rows use their own layout and have no indicator image.
     */
    @NonNull @Override public final View getDropDownViewInternal(int position, View convertView, ViewGroup parent) {
        TextView textViewDataName;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_spinner_dropdown, parent, false);
            textViewDataName = convertView.findViewById(R.id.dataName);

            syncPadding(convertView);

            if (textAppearance != null) {
                TextViewCompat.setTextAppearance(textViewDataName, textAppearance);
            }

        } else {
            textViewDataName = convertView.findViewById(R.id.dataName);
        }

        T data = this.data.get(position);
        textViewDataName.setText(this.textFunction.call(data));

        return convertView;
    }

    /**
     * Each side takes the configured value if set, else the view's current padding. Example: only
     * paddingLeft = 16 set, layout padding 8 on all sides, gives 16, 8, 8, 8.
     */
    private void syncPadding(View view) {
        int paddingLeft = this.paddingLeft == null ? view.getPaddingLeft() : this.paddingLeft;
        int paddingTop = this.paddingTop == null ? view.getPaddingTop() : this.paddingTop;
        int paddingRight = this.paddingRight == null ? view.getPaddingRight() : this.paddingRight;
        int paddingBottom = this.paddingBottom == null ? view.getPaddingBottom() : this.paddingBottom;

        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Clears and refills the same list, then notifies so the spinner redraws.
     */
    public final void setData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public final void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
    }
}
