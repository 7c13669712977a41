/*
 * Binds the views of the buyer guarantee explainer layout to typed fields. inflate builds the
 * layout and passes its root to bind, which looks up the two required child views by ID and wraps
 * them with the root. A missing child fails at once with a NullPointerException naming the absent
 * resource, so callers get all three fields set or no binding at all.
 */
package com.galrotro.android.buyer_guarantee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.buyer_guarantee.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentBuyerGuaranteeExplainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout itemsContainer;

    public final GalroTroButton learnMore;

    public FragmentBuyerGuaranteeExplainerBinding(ConstraintLayout rootView,
            ConstraintLayout itemsContainer, GalroTroButton learnMore) {
        this.rootView = rootView;
        this.itemsContainer = itemsContainer;
        this.learnMore = learnMore;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentBuyerGuaranteeExplainerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is the view bind needs; attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_buyer_guarantee_explainer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentBuyerGuaranteeExplainerBinding bind(View rootView) {
        int id;
        // id always holds the lookup in progress, so a break leaves it on the missing view and the
        // message after the block names that one.
        missingId: {
            id = R.id.items_container;
            ConstraintLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
                break missingId;
            }

            id = R.id.learn_more;
            GalroTroButton learnMore = ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new FragmentBuyerGuaranteeExplainerBinding((ConstraintLayout) rootView, itemsContainer,
                    learnMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
