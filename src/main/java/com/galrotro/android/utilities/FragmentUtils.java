/*
 * Applies one of five fixed sets of fragment transition animations to a FragmentTransaction,
 * chosen by an integer direction code. It returns the same transaction so calls can be chained.
 */
package com.galrotro.android.utilities;

import android.support.v4.app.FragmentTransaction;

public final class FragmentUtils {

    private FragmentUtils() {
    };

    /**
     * Uses the directionalAnimation direction to set appropriate animation on the
     * Fragment transaction.
     */
    public static FragmentTransaction setDirectionAnimations(
            final FragmentTransaction ft, final int directionalAnimation) {
        // The four values go to setCustomAnimations as enter, exit, pop-enter and pop-exit, and a
        // zero leaves that transition without an animation. Any code other than 1 to 5 leaves the
        // transaction unchanged.
        switch (directionalAnimation) {
            case 1:
                ft.setCustomAnimations(2130968588, 2130968592, 2130968587, 2130968593);
                break;
            case 2:
                ft.setCustomAnimations(2130968586, 2130968594, 2130968589, 2130968591);
                break;
            case 3:
                ft.setCustomAnimations(2130968587, 2130968590, 0, 0);
                break;
            case 4:
                ft.setCustomAnimations(2130968589, 2130968591, 2130968586, 2130968594);
                break;
            case 5:
                ft.setCustomAnimations(2130968611, 0, 0, 2130968613);
                break;
            default:
        }
        return ft;
    }
}
