/*
 * Holder for a split option row: the public constructor inflates the layout and the private one
 * binds views with ButterKnife. Each bind shows the label, a description, and a suffix only for
 * the default option.
 */
package com.galrotro.android.adapters.viewholders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.api.model.sales.SplitOption;

/**
 * Split Option view holder
 */
public class ViewHolderMarketplaceSplit extends ViewHolderData<SplitOption> {

    /**
     * Package-private so that the binding class in this package can assign them.
     */
    @BindView(R.id.view_marketplace_split_label)
    TextView textLabel;
    @BindView(R.id.view_marketplace_split_recommended_suffix)
    TextView textRecommendedSuffix;
    @BindView(R.id.view_marketplace_split_description)
    TextView textDescription;

    public ViewHolderMarketplaceSplit(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_marketplace_split_option, parent, false));
    }

    private ViewHolderMarketplaceSplit(View itemView) {
        super(itemView);
        ButterKnife.bind(this, this.itemView);
    }

    @Override
    protected final void onBindData(SplitOption data) {
        textLabel.setText(data.label);
        // Falls back to the full description when the short one is null or empty.
        textDescription.setText(!TextUtils.isEmpty(data.shortDescription) ? data.shortDescription : data.description);

        // GONE rather than INVISIBLE, so a non-default row takes no space for the suffix.
        textRecommendedSuffix.setVisibility(data.isDefault ? View.VISIBLE : View.GONE);
    }
}
