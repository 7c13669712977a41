/*
 * Contract for marking when an app-indexing Action starts and ends.
 */
package com.galrotro.android.indexing;

import com.google.android.gms.appindexing.Action;

public interface AppIndexer {
  void startAction(Action action);

  void endAction(Action action);
}
