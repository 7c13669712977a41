package com.galrotro.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galrotro.android.ui.utilities.ViewUtils;

/*
Sets a long-click listener that shows the view's content description in a toast,
placed just above the view, or below it when the view is close to the top of the screen.
 */
public final class CheatSheet {

  /**
   * Makes a long press on the view show its content description as a short toast, centered over
   * the view horizontally.
   */
  public static void setup(View view) {
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public final boolean onLongClick(View view) {
        final CharSequence charSequence = view.getContentDescription();
        // TextUtils.isEmpty treats both null and "" as empty, so views without a description keep
        // default long-click handling.
        if (!TextUtils.isEmpty(charSequence)) {
          final int[] screenPos = new int[2];
          final Rect displayFrame = new Rect();
          view.getLocationOnScreen(screenPos);
          view.getWindowVisibleDisplayFrame(displayFrame);

          final Context context = view.getContext();
          final int width = view.getWidth();
          final int height = view.getHeight();
          final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

          // The 48dp offset scales with density: at a density of 2 it is 96px.
          final int halfToastHeight = (int) ViewUtils.dpToPx(48f, context);

          Toast cheatSheet = Toast.makeText(context, charSequence, Toast.LENGTH_SHORT);
          // With that 96px offset, a view whose top is at y=50 gets the toast below it, because
          // the space above is too small.
          boolean showBelow = screenPos[1] < halfToastHeight;
          if (showBelow) {
            // Show below
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                screenPos[0] + width / 2 - screenWidth / 2, screenPos[1] - displayFrame.top + height);
          } else {
            // Show above
            // Offsets are after decorations (e.g. status bar) are factored in
            cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                screenPos[0] + width / 2 - screenWidth / 2, screenPos[1] - displayFrame.top - halfToastHeight);
          }
          // The x offset counts from the screen center under CENTER_HORIZONTAL: a view at x=100,
          // width 200, on a 1080px screen gives 100+100-540 = -440.
          cheatSheet.show();
          // Returning true consumes the long press.
          return true;
        }
        // Toast not set up or needed because no content description is present
        return false;
      }
    });
  }
}
