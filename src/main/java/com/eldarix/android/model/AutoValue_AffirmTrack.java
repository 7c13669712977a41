/*
 * Concrete AffirmTrack value that passes the order and product list unchanged to its superclass
 * constructor.
 */
package com.eldarix.android.model;

import java.util.List;

final class AutoValue_AffirmTrack extends $AutoValue_AffirmTrack {
  AutoValue_AffirmTrack(
      AffirmTrackOrder affirmTrackOrder,
      List<AffirmTrackProduct> affirmTrackProducts) {
    super(affirmTrackOrder, affirmTrackProducts);
  }
}
