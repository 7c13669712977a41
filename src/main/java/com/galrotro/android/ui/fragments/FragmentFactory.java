/*
 * Describes a way to build a fragment of type F from a request code and a Bundle.
 */
package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public interface FragmentFactory<F extends Fragment> {

  public F createNew(int requestCode, Bundle bundle);

}
