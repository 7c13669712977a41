// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }
}
