// Stand-in for the Zendesk Chat (Zopim) SDK (com.zopim.android.sdk), which no registry here serves: only what the app calls.
package com.zopim.android.sdk.api;

public interface ChatApi {
    boolean hasEnded();

    void emailTranscript(String email);

    void endChat();

    /** The message the chat carries (the SDK keeps it in mMessage); null when there is none. */
    String getMessage();
}
