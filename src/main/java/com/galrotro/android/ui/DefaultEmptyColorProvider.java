/*
 * Gives each item identifier a color, taking colors from resources in turn and caching each choice
 * so an identifier keeps the color it first got.
 */
package com.galrotro.android.ui;

import android.content.Context;
import android.util.LongSparseArray;

import com.galrotro.android.adapters.EmptyColorProvider;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.ResourcesHelper;

public final class DefaultEmptyColorProvider implements EmptyColorProvider {

  ResourcesHelper resourcesHelper;

  private int[] mColors = new int[5];
  private int nextColor = 0;

  private LongSparseArray<Integer> mColorCache = new LongSparseArray<>();

  public DefaultEmptyColorProvider(Context context) {
    // Injection has to come first, because getColors is called on the injected resourcesHelper.
    DaggerUtils.getMainComponent(context).inject(this);
    mColors = resourcesHelper.getColors(
        2131624133,
        2131624134,
        2131624135,
        2131624136
    );
  }

  @Override public int getEmptyColor(EmptyColorable emptyColorable) {
    // On a cache miss the counter picks the next slot and wraps. With four colors, the fifth new
    // identifier gets index 4 % 4 = 0, the first color again.
    Integer colorAtPosition = mColorCache.get(emptyColorable.getIdentifier());
    if (colorAtPosition == null) {
      colorAtPosition = mColors[nextColor++ % mColors.length];
      mColorCache.put(emptyColorable.getIdentifier(), colorAtPosition);
    }

    return colorAtPosition;
  }
}
