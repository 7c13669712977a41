/*
 * Shows which friends are tied to an item. setData takes the first SocialData entry, fills up to
 * two avatars and builds a sentence from a string resource and the entry's templates. The
 * constructor inflates the layout, injects dependencies and binds the child views, and setData
 * relies on all three being done. The view hides itself when the data cannot produce a sentence.
 */
package com.galrotro.android.ui.views.discovery

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.galrotro.android.R
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.util.CustomViewUtil
import com.galrotro.android.ui.view.UserAvatarView
import com.galrotro.domain.common.model.social.SocialData
import javax.inject.Inject

class DiscoverySocialAnnotationView : RelativeLayout {

    @Inject
    lateinit var imageLoader: SgImageLoader

    private lateinit var viewFriendOne: UserAvatarView
    private lateinit var viewFriendTwo: UserAvatarView
    private lateinit var textAnnotation: TextView

    /**
     * Only the first list entry is used, and later entries are ignored.
     */
    fun setData(socialDataList: List<SocialData>?) {
        val socialData = socialDataList?.firstOrNull()
        val socialDataFriends = socialData?.friends
        val template = socialData?.template
        val pluralTemplate = socialData?.pluralTemplate

        // A null or empty list, an entry with no friends, or a missing template of either kind
        // hides the whole view.
        if (socialDataFriends.isNullOrEmpty() || template == null || pluralTemplate == null) {
            visibility = GONE
            return
        }

        // String resources for one, two, three and more friends
        val res = when (socialDataFriends.size) {
            1 -> 2132017634
            2 -> 2132017635
            3 -> 2132017637
            else -> 2132017636
        }

        val textFriendOne = socialDataFriends[0].shortFullName
        // With one friend, the second avatar is hidden and the second name is passed as null.
        val friendTwo = if (socialDataFriends.size > 1) socialDataFriends[1] else null
        val textFriendTwo = friendTwo?.shortFullName
        viewFriendOne.setUser(socialDataFriends[0])
        if (friendTwo == null) {
            viewFriendTwo.visibility = GONE
        } else {
            viewFriendTwo.setUser(friendTwo)
            viewFriendTwo.visibility = VISIBLE
        }

        // The arguments are the first name, the second name and the count beyond two. For example,
        // 5 friends gives 3, and one or two friends gives -1 or 0.
        val annotationText = resources.getString(
            res,
            textFriendOne,
            textFriendTwo,
            socialDataFriends.size - 2,
        )
        val socialString = if (socialDataFriends.size == 1) {
            // escapeReplacement makes any $ or backslash in the text literal rather than a group
            // reference.
            template.replace("#name".toRegex(), Regex.escapeReplacement(annotationText))
        } else {
            pluralTemplate.replace(
                "#names".toRegex(),
                Regex.escapeReplacement(annotationText),
            )
        }

        textAnnotation.text = socialString
        // Reset to visible because an earlier call may have set GONE.
        visibility = VISIBLE
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val layoutResId = R.layout.view_discovery_social_annotation
        val injector = CustomViewUtil.initializeCustomView(this, layoutResId)
        injector.inject(this)
        // requireViewById throws if the layout lacks the id, instead of returning null.
        viewFriendOne = requireViewById(R.id.view_social_discovery_event_avatar_one)
        viewFriendTwo = requireViewById(R.id.view_social_discovery_event_avatar_two)
        textAnnotation = requireViewById(R.id.view_social_discover_event_annotation)
        if (attrs != null) {
            val attributes = this.context.theme.obtainStyledAttributes(attrs, R.styleable.DiscoverySocialAnnotationView, 0, 0)
            val textColor = attributes.getColor(R.styleable.DiscoverySocialAnnotationView_navTextColor, Color.WHITE)
            attributes.recycle()
            // White is both the default and the skipped value, so an explicit white leaves the
            // layout's own text color.
            if (textColor != Color.WHITE) {
                textAnnotation.setTextColor(textColor)
            }
        }
    }
}
