/*
 * Passes toolbar menu item clicks to the fragment's onOptionsItemSelected and returns whether the
 * fragment handled them, like the handler installed during hero animation setup.
 */
package com.galrotro.android.ui.fragments;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

final class PerformerFragment$$Lambda$9 implements Toolbar.OnMenuItemClickListener {
    private final PerformerFragment arg$1;

    private PerformerFragment$$Lambda$9(PerformerFragment performerFragment) {
        this.arg$1 = performerFragment;
    }

    public static Toolbar.OnMenuItemClickListener lambdaFactory$(PerformerFragment performerFragment) {
        return new PerformerFragment$$Lambda$9(performerFragment);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return this.arg$1.onOptionsItemSelected(menuItem);
    }
}
