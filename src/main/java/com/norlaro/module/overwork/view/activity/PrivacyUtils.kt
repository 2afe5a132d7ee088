/*
 * Extension helpers for text views and backgrounds: rendering HTML into a TextView, switching
 * underlines, turning one substring into a coloured clickable link, and building a rounded,
 * stroked background from dp sizes. The background builder relies on the dp2px pair at the end,
 * where the View overload delegates to the Context one and yields null when the view has no
 * context. The string constant is the SharedPreferences key for the privacy-consent flag.
 */
package com.norlaro.module.overwork.view.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.support.annotation.ColorInt
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

const val ARG_HAS_AGREE_PRIVACY = "arg_has_agree_privacy"

/**
 * Uses the API 24+ overload in legacy mode and falls back to the one-argument form, deprecated
 * from API 24, on older releases; both turn tags such as font colours into spans.
 */
infix fun TextView.setTextFromHtml(html: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(html)
    }
}

/** 去除下划线 */
fun TextView.cancelLine() {
    // Clears only the underline flag; anti-aliasing and the other flags stay.
    paint.flags = paint.flags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

/** 加下划线 */
fun TextView.underLine(isUnderLine: Boolean = true) = if (isUnderLine) {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
} else {
    // The false branch only clears the underline flag and leaves anti-aliasing as it was.
    cancelLine()
}

fun TextView.setClickableOfSubstring(
    substring: String,
    @ColorRes color: Int,
    underlined: Boolean = false,
    onClick: (View) -> Unit) {
    // Copying the current text keeps any spans already on it, so repeated calls add links one
    // after another. Only the first occurrence gets a link, and the substring must be present,
    // since indexOf gives -1 otherwise.
    val spannableString = SpannableString(text)
    val i = text.indexOf(substring)
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick.invoke(view)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the span's own paint changes; the rest of the text keeps its colour.
            ds.color = ContextCompat.getColor(context, color)
            ds.isUnderlineText = underlined
        }
    }, i, i + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // LinkMovementMethod routes touches to ClickableSpan.onClick; the transparent highlight hides
    // the selection colour shown while a link is pressed.
    movementMethod = LinkMovementMethod.getInstance()
    text = spannableString
    highlightColor = Color.TRANSPARENT
}

/**
 * 绑定背景色和圆角
 *
 * @param bgColor     背景颜色
 * @param cornerRadius 圆角
 * @param strokeColor  线框颜色
 * @param strokeWidth  线框宽度
 */
fun View.bindBackGroundShape(
    @ColorInt bgColor: Int = Color.BLACK,
    cornerRadius: Int = 0,
    @ColorInt strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0) {
    val red = Color.red(bgColor)
    val green = Color.green(bgColor)
    val blue = Color.blue(bgColor)
    val alpha = Color.alpha(bgColor)
    val newBgColor = Color.argb(alpha, red, green, blue)
    val strokeRed = Color.red(strokeColor)
    val strokeGreen = Color.green(strokeColor)
    val strokeBlue = Color.blue(strokeColor)
    val strokeAlpha = Color.alpha(strokeColor)
    val newStrokeColor = Color.argb(strokeAlpha, strokeRed, strokeGreen, strokeBlue)
    val drawable = GradientDrawable()
    drawable.setColor(newBgColor)//填充色
    // Both sizes are in dp; a view without a context falls back to 0.
    drawable.cornerRadius = dp2px(cornerRadius)?.toFloat() ?: 0f//圆角半径
    drawable.setStroke(dp2px(strokeWidth) ?: 0, newStrokeColor)//描边宽度 描边色值
    val stateListDrawable = StateListDrawable()
    //非按下状态
    stateListDrawable.addState(intArrayOf(-android.R.attr.state_pressed), drawable)
    // Any other state, such as pressed, keeps the same background.
    stateListDrawable.addState(intArrayOf(), drawable)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        background = stateListDrawable
    } else {
        setBackgroundDrawable(stateListDrawable)
    }
}

fun View.dp2px(dpValue: Int): Int? = context?.dp2px(dpValue)

/**
 * Rounds to the nearest pixel: with density 2.0, 5 dp gives 10.5, which truncates to 10; with
 * density 1.5 it gives 8.0, which becomes 8.
 */
fun Context.dp2px(dpValue: Int) = (dpValue * resources.displayMetrics.density + 0.5f).toInt()
