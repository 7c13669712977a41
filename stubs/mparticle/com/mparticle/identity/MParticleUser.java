// Stand-in for the mParticle Android SDK (com.mparticle), which no registry here serves: only what the app calls.
package com.mparticle.identity;

import com.mparticle.TypedUserAttributeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Attributes are kept in memory only. */
public final class MParticleUser {
    private final long mpid;
    private final Map<String, Object> attributes = new HashMap<>();

    public MParticleUser(long mpid) {
        this.mpid = mpid;
    }

    /** Reports the attributes at once: list values go in the second map, all others in the first. */
    public void getUserAttributes(TypedUserAttributeListener listener) {
        Map<String, Object> scalars = new HashMap<>();
        Map<String, List<String>> lists = new HashMap<>();
        synchronized (attributes) {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                if (entry.getValue() instanceof List) {
                    List<String> values = new ArrayList<>();
                    for (Object item : (List<?>) entry.getValue()) {
                        values.add(String.valueOf(item));
                    }
                    lists.put(entry.getKey(), values);
                } else {
                    scalars.put(entry.getKey(), entry.getValue());
                }
            }
        }
        listener.onUserAttributesReceived(scalars, lists, mpid);
    }

    /** Null keys and values are skipped. */
    public boolean setUserAttributes(Map<String, ?> userAttributes) {
        if (userAttributes == null) {
            return false;
        }
        for (Map.Entry<String, ?> entry : userAttributes.entrySet()) {
            setUserAttribute(entry.getKey(), entry.getValue());
        }
        return true;
    }

    public boolean setUserAttribute(String key, Object value) {
        if (key == null || value == null) {
            return false;
        }
        synchronized (attributes) {
            attributes.put(key, value);
        }
        return true;
    }

    public boolean removeUserAttribute(String key) {
        if (key == null) {
            return false;
        }
        synchronized (attributes) {
            attributes.remove(key);
        }
        return true;
    }
}
