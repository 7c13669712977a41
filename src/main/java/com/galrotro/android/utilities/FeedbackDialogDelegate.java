/*
 * Routes dialog callbacks to FeedbackUtilities.processFeedbackResponse for four dialog IDs. Each
 * call passes the activity and preferences plus a response code chosen by which callback fired.
 * Positive and negative clicks act only for 8008 and 8009, with codes 10 and 20. Cancel and
 * dismiss act for all of 8006 to 8009, with codes 40 and 50. Item selection acts only for 8006 and
 * 8007 and forwards the selected item ID as the response. Other dialog IDs are ignored, and no
 * custom view is supplied.
 */
package com.galrotro.android.utilities;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.utilities.preferences.Preferences;

public final class FeedbackDialogDelegate implements DialogDelegate {


    public final FragmentActivity activity;

    public final Preferences preferences;

    public final Analytics analytics;

    public final SevenpackClient sevenpackClient;

    public FeedbackDialogDelegate(final FragmentActivity activity,
                                  final Preferences preferences, final Analytics analytics, final SevenpackClient sevenpackClient) {
        this.activity = activity;
        this.preferences = preferences;
        this.analytics = analytics;
        this.sevenpackClient = sevenpackClient;
    }

    @Override
    public void onPositiveClick(final int dialogId) {
        if (dialogId == 8009 || dialogId == 8008) {
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId,
                    10);
        }
    }

    @Override
    public void onNegativeClick(final int dialogId) {
        if (dialogId == 8009 || dialogId == 8008) {
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId,
                    20);
        }
    }

    @Override
    public void onCancel(final int dialogId) {
        if (dialogId == 8006
                || dialogId == 8009
                || dialogId == 8008
                || dialogId == 8007) {
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId,
                    40);
        }
    }

    @Override
    public void onDismiss(final int dialogId) {
        if (dialogId == 8006
                || dialogId == 8009
                || dialogId == 8008
                || dialogId == 8007) {
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId,
                    50);
        }
    }

    @Override
    public void onSelectedItem(final int dialogId, final int itemId, final String tag) {
        if (dialogId == 8006) {
            // Both item-selection branches make the same call, and the item ID itself serves as
            // the response code.
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId, itemId);
        } else if (dialogId == 8007) {
            FeedbackUtilities.processFeedbackResponse(activity, preferences, dialogId, itemId);
        }
    }

    @Override
    public View getCustomDialogView(final int dialogId) {
        return null;
    }

}
