// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle;

import java.util.List;
import java.util.Map;

public interface TypedUserAttributeListener {
    void onUserAttributesReceived(Map<String, Object> userAttributes, Map<String, List<String>> userAttributeLists, long mpid);
}
