/*
 * Shows a user avatar in one of three modes: a loaded photo, uppercase initials painted on the
 * canvas, or a tinted fallback icon. The init block reads styled attributes and falls back to
 * default drawables. It then inflates one of two layouts and finds the two child ImageViews. The
 * setUser overloads pick the mode from the image string and names, and each path hides the other
 * children and swaps the background. Initials sizing depends on maxInitialsWidth from
 * onSizeChanged, so measureIdealFontSize runs both on new initials and on a new size, while onDraw
 * only paints the cached text at the cached position.
 */
package com.galrotro.android.ui.view

import com.galrotro.android.image.core.SgImageLoader.RequestLoader.Companion.listener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.galrotro.android.R
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.image.CoilSgImageLoader
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.ui.utilities.getDrawableCompat
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.error.auth.UserInfo
import com.galrotro.domain.common.model.user.UserAvatar
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import javax.inject.Inject

/**
 * Outside edit mode, the view component from the context must implement Injector, because init
 * casts it and injects imageLoader before anything else runs.
 */
class UserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    // Supplies the image loader to this view
    interface Injector {
        fun inject(view: UserAvatarView)
    }

    /**
     * setPhoto casts this to CoilSgImageLoader, so the injected binding must be that type.
     */
    @Inject lateinit var imageLoader: SgImageLoader

    private val placeholderColor: Int
    private val imageBackground: Drawable?
    private val initialsBackground: Drawable?
    private val noImageNoInitialsBackground: Drawable?
    private val initialsTextPaint = TextPaint()
    private val imageAvatar: ImageView
    private val noImageNoInitialsAvatar: ImageView
    private val displayAsCircle: Boolean
    private val minInitialsSize: Int
    private val initialSizeIncrement: Int
    private val maxInitialsSize: Int
    /**
     * Starting point of the next font-size search; zero means the size has never been measured.
     */
    private var previouslyMeasuredInitialsSize = 0f
    /**
     * Half the view width, set in onSizeChanged; zero before the first layout.
     */
    private var maxInitialsWidth = 0
    private var userInitialsText: String? = null
    /**
     * Together with textY, this is the drawing position that onDraw uses, computed at the end of
     * measureIdealFontSize.
     */
    private var textX = 0
    private var textY = 0
    /**
     * Handle to the latest photo load; it is disposed on switching to initials, before a new load,
     * and on detach.
     */
    private var imageRequest: SgImageLoader.Disposable? = null

    init {
        // Layout previews skip injection, so imageLoader stays unset there.
        if (!isInEditMode) {
            (
                GalroTroDaggerUtils.getViewComponent(context, null)
                    as Injector
                ).inject(this)
        }

        val t = context.theme
        val
            array =
            t.obtainStyledAttributes(
                attrs,
                com.galrotro.android.ui.R.styleable.UserAvatarView,
                0,
                0
            )

        // Attribute indices within the UserAvatarView styleable
        placeholderColor = array.getColor(6, ContextCompat.getColor(context, com.galrotro.android.R.color.sg_palette_white))
        // The same color tints the fallback icon and paints the initials.
        val avatarTextColor = array.getColor(5, getThemeColorCompat(R.attr.sgColorTextPrimary, this))
        var background = context.getDrawableCompat(array, 1)
        var backgroundInitials = context.getDrawableCompat(array, 2)
        var backgroundError = context.getDrawableCompat(array, 3)
        var icon = context.getDrawableCompat(array, 4)
        displayAsCircle = array.getBoolean(0, false)
        array.recycle()
        // Every missing drawable attribute falls back to the same default background, so the three
        // backgrounds differ only when attributes set them.
        if (background == null) {
            background =
                AppCompatResources.getDrawable(
                    context,
                    com.galrotro.android.R.drawable.sg_default_user_background
                )
        }
        imageBackground = background
        if (backgroundInitials == null) {
            backgroundInitials =
                AppCompatResources.getDrawable(
                    context,
                    com.galrotro.android.R.drawable.sg_default_user_background
                )
        }
        initialsBackground = backgroundInitials
        if (backgroundError == null) {
            backgroundError =
                AppCompatResources.getDrawable(
                    context,
                    com.galrotro.android.R.drawable.sg_default_user_background
                )
        }
        noImageNoInitialsBackground = backgroundError
        if (icon == null) {
            icon =
                AppCompatResources.getDrawable(
                    context,
                    com.galrotro.android.R.drawable.sg_ic_person_white_24dp
                )
        }
        // Both layouts must contain user_image and user_image_no_info as ImageViews, because the
        // lookups below cast and force them non-null.
        if (!displayAsCircle) {
            inflate(
                context,
                com.galrotro.android.R.layout.sg_view_user_avatar,
                this
            )
        } else {
            inflate(
                context,
                com.galrotro.android.R.layout.sg_view_user_avatar_circle,
                this
            )
        }
        imageAvatar = findViewById<ImageView>(com.galrotro.android.R.id.user_image)!!
        noImageNoInitialsAvatar =
            (
                findViewById<View>(
                    com.galrotro.android.R.id.user_image_no_info
                ) as ImageView
            ).apply {
                setImageDrawable(icon)
                // mutate gives this view its own drawable state, so the SRC_IN tint does not
                // change other users of the same resource drawable.
                getDrawable().mutate().setColorFilter(avatarTextColor, PorterDuff.Mode.SRC_IN)
            }

        val metrics = getResources().displayMetrics
        // Sizes are in scaled pixels; for example, a scaledDensity of 2 gives a minimum of 16px, a
        // step of 2px and a maximum of 400px, and the step is at least 1 so the search loop always
        // moves.
        minInitialsSize = (8.0f * metrics.scaledDensity).toInt()
        initialSizeIncrement = maxOf(1, (1.0f * metrics.scaledDensity).toInt())
        maxInitialsSize = (200.0f * metrics.scaledDensity).toInt()
        if (!isInEditMode) {
            initialsTextPaint.color = avatarTextColor
            initialsTextPaint.isAntiAlias = true
            initialsTextPaint.isDither = true
            // Center alignment makes textX the horizontal middle of the drawn text rather than its
            // left edge.
            initialsTextPaint.textAlign = Paint.Align.CENTER
        }
    }

    /**
     * A non-blank image string selects the photo; otherwise a non-blank first name gives initials
     * from the first letters of the first and optional last name, so "ada" and "lovelace" become
     * "AL"; otherwise the fallback icon is shown.
     */
    fun setUser(user: UserInfo) {
        val rawImageUri = user.images?.defaultImage
        var uri: Uri? = null
        if (rawImageUri != null && !rawImageUri.isBlank()) {
            uri = Uri.parse(rawImageUri)
        }
        if (uri != null) {
            setPhoto(uri)
        } else {
            val firstName = user.firstName
            if (firstName.isNotNullOrBlank()) {
                val initialsBuilder = StringBuilder(firstName!!.first().toString())
                val lastName = user.lastName
                if (lastName.isNotNullOrBlank()) {
                    initialsBuilder.append(lastName!!.first())
                }
                setInitials(initialsBuilder.toString())
            } else {
                // Clearing the text stops onDraw from painting initials over the icon.
                userInitialsText = null
                imageAvatar.visibility = GONE
                noImageNoInitialsAvatar.visibility = VISIBLE
                setBackground(noImageNoInitialsBackground)
            }
        }
    }

    /**
     * The user info a sign-in error carries, drawn as the same user info.
     */
    fun setUser(user: com.galrotro.api.model.error.auth.UserInfo) = setUser(
        UserInfo(user.userName, user.firstName, user.lastName, user.shortFullName, user.fullName, user.id,
            user.images?.let { UserInfo.UserInfoImage(it.defaultImage) })
    )

    /**
     * Unlike the UserInfo overload, any non-null defaultPhoto goes to setPhoto even when blank,
     * and a name that is only spaces still counts as present.
     */
    fun setUser(user: UserAvatar) {
        val rawImageUri = user.defaultPhoto
        var uri: Uri? = null
        if (rawImageUri != null) {
            uri = Uri.parse(rawImageUri)
        }
        if (uri != null) {
            setPhoto(uri)
        } else {
            val firstName = user.firstName
            if (!firstName.isNullOrEmpty()) {
                val initialsBuilder = StringBuilder(firstName.first().toString())
                val lastName = user.lastName
                if (!lastName.isNullOrEmpty()) {
                    initialsBuilder.append(lastName.first())
                }
                setInitials(initialsBuilder.toString())
            } else {
                userInitialsText = null
                imageAvatar.visibility = GONE
                noImageNoInitialsAvatar.visibility = VISIBLE
                setBackground(noImageNoInitialsBackground)
            }
        }
    }

    /**
     * Disposes the pending photo load and clears its bitmap before showing initials, then re-runs
     * the size search and requests a redraw.
     */
    private fun setInitials(initials: String) {
        val uppercaseInitials = initials.uppercase()
        userInitialsText = uppercaseInitials
        imageAvatar.visibility = GONE
        imageRequest?.dispose()
        imageAvatar.setImageBitmap(null)
        noImageNoInitialsAvatar.visibility = GONE
        setBackground(initialsBackground)
        measureIdealFontSize()
        invalidate()
    }

    /**
     * Order: reset to photo mode, dispose the previous request, configure the listener,
     * placeholder and optional transformation, and only then start the load with into.
     */
    private fun setPhoto(uri: Uri) {
        userInitialsText = null
        noImageNoInitialsAvatar.visibility = GONE
        setBackground(imageBackground)
        imageAvatar.visibility = VISIBLE
        imageAvatar.setPadding(0, 0, 0, 0)
        imageAvatar.clearColorFilter()
        if (imageRequest != null) {
            imageRequest!!.dispose()
        }

        val r = (imageLoader as CoilSgImageLoader).load(uri)

        // On success the photo stays shown; on error the view switches to the fallback background
        // and icon.
        r.listener(
            onSuccess = {
                noImageNoInitialsAvatar.visibility = GONE
                imageAvatar.visibility = VISIBLE
            },
            onError = {
                setBackground(noImageNoInitialsBackground)
                noImageNoInitialsAvatar.visibility = VISIBLE
                imageAvatar.visibility = GONE
            }
        )

        r.placeholder(ColorDrawable(placeholderColor))

        if (displayAsCircle) {
            r.transformation()
        }

        // into starts the load, and the returned handle is kept so later calls and detach can
        // cancel it.
        imageRequest = r.into(imageAvatar)
    }

    /**
     * The search starts at the stored size, or at the minimum the first time. While the text fits,
     * it steps up until the first size whose bounds are wider than the limit, and the paint keeps
     * the size one step below. If the stored size no longer fits, it steps down to the first size
     * that fits. If no size triggers a break, the paint keeps the last size tried.
     */
    fun measureIdealFontSize() {
        if (TextUtils.isEmpty(userInitialsText)) {
            return
        }
        val initials = userInitialsText ?: return

        // A single initial gets half the width, so a 100px view allows 50px for two letters and
        // 25px for one.
        var maxInitialsWidth = maxInitialsWidth
        if (initials.length == 1) {
            maxInitialsWidth /= 2
        }
        var previousTextBounds: Rect? = Rect()
        var textBounds = Rect()
        var previouslyFit = true
        var incrementSize = initialSizeIncrement
        // Later calls test the stored size first; if it is now too wide, for example after the
        // view shrank, the step is negated and the search runs downward.
        if (previouslyMeasuredInitialsSize == 0f) {
            previouslyMeasuredInitialsSize = minInitialsSize.toFloat()
        } else {
            initialsTextPaint.textSize = previouslyMeasuredInitialsSize
            initialsTextPaint.getTextBounds(initials, 0, initials.length, textBounds)
            previouslyFit = textBounds.width() <= maxInitialsWidth
            if (!previouslyFit) {
                incrementSize = -incrementSize
            }
        }
        var currentInitialsSize = previouslyMeasuredInitialsSize
        while (currentInitialsSize <= maxInitialsSize && currentInitialsSize > 0) {
            initialsTextPaint.textSize = currentInitialsSize
            initialsTextPaint.getTextBounds(initials, 0, initials.length, textBounds)
            val textBoundsInRange = textBounds.width() <= maxInitialsWidth
            if (previouslyFit) {
                if (!textBoundsInRange) {
                    initialsTextPaint.textSize = currentInitialsSize - incrementSize
                    // These bounds belong to the last size that fit, and they are used for
                    // vertical placement below.
                    textBounds = previousTextBounds!!
                    // The stored size is the first one that failed, so the next call with the same
                    // width finds that it does not fit and steps down one increment.
                    previouslyMeasuredInitialsSize = currentInitialsSize
                    break
                }
            } else if (textBoundsInRange) {
                previouslyMeasuredInitialsSize = currentInitialsSize
                break
            }
            previouslyFit = textBoundsInRange
            previousTextBounds = Rect(textBounds)
            previouslyMeasuredInitialsSize = currentInitialsSize
            currentInitialsSize += incrementSize.toFloat()
        }
        // The baseline sits at half of height plus text height; a height of 100 and a bounds
        // height of 30 give 65, roughly centering the glyph box.
        textX = width / 2
        textY = (height + textBounds.height()) / 2
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing on detach keeps load callbacks from changing the children after the view
        // leaves the window.
        imageRequest?.dispose()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The text is drawn after super.onDraw, so it lies over the background, and only initials
        // mode leaves it non-null.
        userInitialsText?.let {
            canvas.drawText(it, textX.toFloat(), textY.toFloat(), initialsTextPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lp = layoutParams
        val width = lp.width
        val height = lp.height
        // When exactly one dimension is MATCH_PARENT, that dimension's spec is used for both; a
        // WRAP_CONTENT width with a MATCH_PARENT height, for example, measures both from the
        // height spec.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else if (width == ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        maxInitialsWidth = w / 2

        // For a width of 96, the limit is 48 and the padding is 24 on each side, so the fallback
        // icon fills the middle half.
        val padding = maxInitialsWidth / 2
        noImageNoInitialsAvatar.setPadding(padding, padding, padding, padding)

        // The search re-runs here because the width limit and the centered position both depend on
        // the new size.
        measureIdealFontSize()
        invalidate()
    }
}
