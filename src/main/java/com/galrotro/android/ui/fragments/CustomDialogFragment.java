/*
 * newInstance puts the dialog id, title, message and two button label ids in the arguments bundle,
 * and onCreateDialog reads them back to build an AlertDialog. Each button press, cancel and
 * dismiss calls the host activity's listener with the same dialogId, so one activity can tell
 * several dialogs apart. A button press or a cancel also ends in a dismiss, so the listener hears
 * onDismiss after those too.
 */
package com.galrotro.android.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrotro.android.ui.interfaces.OnDialogClickListener;

/**
 * Shows a title and message with an action button and a secondary button, and reports the button
 * pressed, the cancel and the dismiss, together with dialogId, to the host activity's
 * OnDialogClickListener.
 */
public final class CustomDialogFragment extends DialogFragment {

    /**
     * action and secondaryAction are string resource ids, used as the positive and negative button
     * labels.
     */
    public static CustomDialogFragment newInstance(int dialogId, String title, String content, int action, int secondaryAction) {
        CustomDialogFragment frag = new CustomDialogFragment();

        // The values go in the arguments rather than fields so they survive the fragment being
        // recreated.
        Bundle args = new Bundle();
        args.putInt("dialogId", dialogId);
        args.putString("title", title);
        args.putString("content", content);
        args.putInt("action", action);
        args.putInt("secondaryAction", secondaryAction);

        frag.setArguments(args);

        return frag;
    }

    /**
     * The activity must implement OnDialogClickListener, or the cast throws.
     */
    public final OnDialogClickListener getDialogClickListener() {
        // getActivity returns null when the fragment is detached, which is why each caller checks
        // for null.
        return (OnDialogClickListener) getActivity();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read once into a final local so both click handlers can capture it.
        final int dialogId = getArguments().getInt("dialogId");

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(getArguments().getString("title"));
        b.setMessage(getArguments().getString("content"));
        b.setPositiveButton(getArguments().getInt("action"), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int whichButton) {
                // The listener is fetched at click time, so it is whichever activity is attached
                // then, not the one present when the dialog was built.
                OnDialogClickListener listener = getDialogClickListener();
                if (listener != null) {
                    listener.onPositiveClick(dialogId);
                }
            }
        });
        b.setNegativeButton(getArguments().getInt("secondaryAction"), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int whichButton) {
                OnDialogClickListener listener = getDialogClickListener();
                if (listener != null) {
                    listener.onNegativeClick(dialogId);
                }
            }
        });

        return b.create();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        OnDialogClickListener listener = getDialogClickListener();
        if (listener != null) {
            // The id is read from the arguments again, as onCreateDialog's local is out of reach
            // here.
            listener.onCancel(getArguments().getInt("dialogId"));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OnDialogClickListener listener = getDialogClickListener();
        if (listener != null) {
            listener.onDismiss(getArguments().getInt("dialogId"));
        }
    }
}
