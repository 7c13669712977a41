/*
 * Defines one operation that maps a Uri.Builder to another Uri.Builder.
 */
package com.galrotro.android.analytics;

import android.net.Uri;

public interface TrackingInfoUriTransmogrifier {

  public  Uri.Builder transmogrify(Uri.Builder inputUri);
}
