package com.galrotro.android.ui.views.checkout;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.galrotro.android.R;
import com.galrotro.android.ui.util.CustomViewUtil;
import com.galrotro.android.ui.views.FirstLineCenteredIconTextView;
import com.galrotro.maps.model.listing.Listing;

public class CheckoutListingNotesView extends ConstraintLayout {
    public FirstLineCenteredIconTextView viewNotes;

    public CheckoutListingNotesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomViewUtil.initializeCustomView(this, R.layout.view_checkout_listing_notes);
        this.viewNotes = findViewById(R.id.view_notes);
    }

    /**
     * Each note is trimmed and parsed as HTML. A missing note stays null, so setNotes falls back
     * to the other one.
     */
    public void setNotes(Listing listing) {
        CharSequence galroTroNotes = listing.getGalroTroNotes() == null ? null : Html.fromHtml(listing.getGalroTroNotes().trim());
        CharSequence brokerNotes = listing.getBrokerNotes() == null ? null : Html.fromHtml(listing.getBrokerNotes().trim());
        setNotes(galroTroNotes, brokerNotes);
    }

    /**
     * With both notes they are joined through checkout_notes_format. With only one, that note is
     * shown on its own. With neither, the text is cleared and the view collapses.
     */
    public void setNotes(CharSequence galroTroNotes, CharSequence brokerNotes) {
        CharSequence finalString;
        if (TextUtils.isEmpty(galroTroNotes) && TextUtils.isEmpty(brokerNotes)) {
            finalString = null;
        } else if (TextUtils.isEmpty(galroTroNotes)) {
            finalString = brokerNotes;
        } else if (TextUtils.isEmpty(brokerNotes)) {
            finalString = galroTroNotes;
        } else {
            finalString = formatNotes(galroTroNotes, brokerNotes);
        }

        boolean invisible = TextUtils.isEmpty(finalString);

        viewNotes.setText(finalString, null);

        // GONE rather than INVISIBLE, so an empty notes block takes no space. The change is
        // applied together with a ChangeBounds transition.
        TransitionManager.beginDelayedTransition(this, new ChangeBounds());
        setVisibility(invisible ? GONE : VISIBLE);
    }

    private CharSequence formatNotes(CharSequence first, CharSequence second) {
        SpannableStringBuilder sb = new SpannableStringBuilder(
                getResources().getString(R.string.checkout_notes_format, "\u0001", "\u0002"));
        int i = TextUtils.indexOf(sb, '\u0001');
        int j = TextUtils.indexOf(sb, '\u0002');
        if (j > i) {
            sb.replace(j, j + 1, second);
            if (i >= 0) sb.replace(i, i + 1, first);
        } else {
            if (i >= 0) sb.replace(i, i + 1, first);
            if (j >= 0) sb.replace(j, j + 1, second);
        }
        return sb;
    }

}
