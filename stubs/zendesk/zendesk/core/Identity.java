// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package zendesk.core;

public interface Identity {
}
