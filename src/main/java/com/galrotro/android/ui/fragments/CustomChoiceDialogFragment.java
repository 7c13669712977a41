/*
 * Shows a titled list of strings in an AlertDialog and reports the chosen index and string, with
 * the dialog id, to an OnDialogClickListener found through the fragment arguments. newInstance
 * fills the arguments that onCreateDialog reads. A selected value of -1 gives a plain list that
 * reports on the first tap. Any other value gives a single-choice list that reports only when the
 * positive button is pressed.
 */
package com.galrotro.android.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.galrotro.android.ui.interfaces.OnDialogClickListener;

public final class CustomChoiceDialogFragment extends DialogFragment {

    /**
     * Current choice in single-choice mode: set from the arguments in onCreateDialog, changed on
     * each radio tap and read by the positive button.
     */
    private int selected = 0;

    public static CustomChoiceDialogFragment newInstance(int dialogId, String title, String[] items) {
        CustomChoiceDialogFragment frag = new CustomChoiceDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("ok", 0);
        args.putInt("dialogId", dialogId);
        args.putStringArray("items", items);
        // With selected fixed at -1 and fragmentTag at null, a dialog built here always shows the
        // plain list and reports to the hosting activity.
        args.putInt("selected", -1);
        args.putString("fragmentTag", null);

        frag.setArguments(args);

        return frag;
    }

    public final OnDialogClickListener getDialogClickListenerFragment(String fragmentTag) {
        // A null tag makes the activity the listener; otherwise the fragment with that tag is, and
        // findFragmentByTag yields null when none matches. Either host must implement
        // OnDialogClickListener, or the cast throws ClassCastException.
        return fragmentTag == null
                ? (OnDialogClickListener) getActivity()
                : (OnDialogClickListener) getFragmentManager().findFragmentByTag(fragmentTag);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getArguments().getString("title");
        final int ok = getArguments().getInt("ok");
        final int dialogId = getArguments().getInt("dialogId");
        final String[] items = getArguments().getStringArray("items");
        final String fragmentTag = getArguments().getString("fragmentTag");
        selected = getArguments().getInt("selected");

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(title);

        if (selected == -1) {
            b.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    OnDialogClickListener fragment = getDialogClickListenerFragment(fragmentTag);
                    if (fragment != null) {
                        fragment.onSelectedItem(dialogId, which, items[which]);
                    }

                    dismiss();
                }
            });
        } else {

            b.setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    selected = which;
                }
            });

            b.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int whichButton) {
                    OnDialogClickListener fragment = getDialogClickListenerFragment(fragmentTag);
                    if (fragment != null) {
                        fragment.onSelectedItem(dialogId, selected, items[selected]);
                    }

                    dismiss();
                }
            });
        }

        return b.create();
    }

}
