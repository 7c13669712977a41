/*
 * Shows one numbered instruction step as two text views, a number and a description. The item
 * comes from a SpotifyInstructionItem passed to setData, which also keeps it for getData.
 */
package com.galrotro.android.ui.views.listeningsuggestions;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.R;
import com.galrotro.android.adapters.recycler.holder.AdapterItemView;
import com.galrotro.android.ui.views.model.SpotifyInstructionItem;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Numbered instruction item with a description
 */
public class SpotifyInstructionView extends LinearLayout implements AdapterItemView<SpotifyInstructionItem> {

    @BindView(R.id.layout_spotify_instruction_item_number)
    GalroTroTextView itemNumber;

    @BindView(R.id.layout_spotify_instruction_item_description)
    GalroTroTextView itemDescription;

    private SpotifyInstructionItem data;

    public SpotifyInstructionView(Context context) {
        // Only the code constructor exists, so this view is built programmatically rather than
        // from XML.
        super(context, null, 0);

        inflate(context, R.layout.layout_spotify_instruction_item, this);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(SpotifyInstructionItem data) {
        this.data = data;

        // The number is converted to a String because setText with an int would be treated as a
        // string resource id. The data must not be null.
        itemNumber.setText(String.valueOf(data.itemNumber));

        itemDescription.setText(data.itemDescription);
    }

    @Override
    public SpotifyInstructionItem getData() {
        return data;
    }
}
