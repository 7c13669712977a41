/*
 * A LinearLayoutCompat section that shows whether it is expanded by rotating a view, and can
 * toggle an expansion indicator.
 */
package com.galrotro.android.ui.view;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class CopiedCheckoutSectionLayout extends LinearLayoutCompat {

  protected CopiedCheckoutSectionLayout() {
    super(null, null, 0);
  }

  public void setShowExpansionIndicator(boolean showExpansionIndicator) {
    throw null;
  }

  /**
   * The rotation target is an absolute angle (180 when expanded, 0 when collapsed), so repeated
   * calls with the same flag do not turn the view further.
   */
  public void setExpanded(boolean expanded) {
    ViewCompat.animate(null)
    .rotation(expanded ? 180f : 0f)
    .start();
  }
}
