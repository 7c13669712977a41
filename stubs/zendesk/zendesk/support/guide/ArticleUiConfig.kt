// Stand-in for the Zendesk Support SDK (zendesk.*, com.zendesk.*), which no registry here serves: only what the app calls.
package zendesk.support.guide

import java.io.Serializable

/** Options for showing one article; the app switches the contact card off by reflection. */
class ArticleUiConfig : Serializable {
    var contactUsVisible: Boolean = true
        private set

    private companion object {
        private const val serialVersionUID = 1L
    }
}
