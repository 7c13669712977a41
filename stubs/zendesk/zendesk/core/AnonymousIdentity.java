// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package zendesk.core;

/** A signed-out visitor with no name or email. */
public final class AnonymousIdentity implements Identity {
}
