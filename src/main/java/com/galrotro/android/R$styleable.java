/*
 * Holds one int array of attribute resource ids per custom view. Android's obtainStyledAttributes
 * reads attributes in the order of such an array, so each id's position is the index a view uses
 * to fetch its value. Reordering the ids shifts those indices.
 */
package com.galrotro.android;

public abstract class R$styleable {
    public static final int[] DotPagerIndicatorView = { 2130968999, 2130969000, 2130969001 };
    public static final int[] MaskedImageView = { 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586 };
    public static final int[] RoundedBackgroundFrameLayout = { 2130969840, 2130969841, 2130969842, 2130969843 };
    /**
     * Indices 2 to 5 hold the same four ids as RoundedFrameLayout, after two other ids at indices
     * 0 and 1.
     */
    public static final int[] RoundedForegroundImageView = { 16842964, 16843017, 2130969840, 2130969841, 2130969842, 2130969843, 2130969870 };
    /**
     * Same ids, in the same order, as RoundedBackgroundFrameLayout.
     */
    public static final int[] RoundedFrameLayout = { 2130969840, 2130969841, 2130969842, 2130969843 };
    public static final int[] GalroTroTextView = { 2130969878, 2130969882 };
    public static final int[] SgBrandToolbarHeaderView = { 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969874, 2130969875 };
    public static final int[] SgCheckoutScrollView = { 2130969779, 2130969780 };
    public static final int[] SgForegroundImageView = { 16842964, 16843017 };
    public static final int[] SgMaxWidthLayout = { 2130969866 };
    public static final int[] SgSeatBar = { 2130969775, 2130969858, 2130969877, 2130969881 };
    public static final int[] SgGalroTroProgressBar = { 2130969860 };
    public static final int[] SgSlantView = { 2130969781, 2130969856, 2130969862, 2130969872 };
    public static final int[] SgTrackingHeartButton = { 2130969883 };
    public static final int[] SlantHeaderView = { 2130969191, 2130969639 };
    public static final int[] UserAvatarView = { 2130969844, 2130969859, 2130969861, 2130969867, 2130969868, 2130969869, 2130969871 };
}
