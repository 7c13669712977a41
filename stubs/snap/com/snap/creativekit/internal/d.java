// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.internal;

import com.snap.creativekit.models.SnapContent;

/** Obfuscated share request: the content and the link (the client id) it is sent with. */
public final class d {
    public final SnapContent a;
    public final String b;

    public d(String clientId, SnapContent content) {
        a = content;
        b = clientId;
    }
}
