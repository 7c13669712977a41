// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.prechat;

import androidx.fragment.app.Fragment;

/** Never shown by the stand-in. */
public class ZopimPreChatFragment extends Fragment {
}
