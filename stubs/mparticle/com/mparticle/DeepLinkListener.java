// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

public interface DeepLinkListener {
    void onResult(DeepLinkResult result);

    void onError(DeepLinkError error);
}
