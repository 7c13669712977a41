// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.api;

public interface Chat extends ChatApi {
}
