/*
 * Maps bracketed tags to mipmap images and turns plain strings into spannable text. findByTag
 * looks a tag up in the shared emojis list. toSpannable and replaceEmojiTags cover matching tag
 * ranges with ImageSpans made by imageSpan, and getEmojiTagLength counts the trailing characters
 * that form one known tag. The text keeps its tag characters; only the spans change how they are
 * drawn.
 */
package com.ixririo.yyds.core.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.ixririo.yyds.core.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The emoji table and the text they appear in: a message carries each emoji as its tag, and the
 * tag is shown as the emoji's image, sized to the text.
 */
public final class EmojiManager {
    /**
     * Public and mutable, so entries added at runtime are found by every method. findByTag scans
     * it in order, so of two entries with the same tag the earlier wins. Tags include their square
     * brackets, which is how the text methods find them.
     */
    public static final List<EmojiItem> emojis = new ArrayList<>(Arrays.asList(
            new EmojiItem("[baiyan]", R.mipmap.emoji_icon_baiyan),
            new EmojiItem("[banku]", R.mipmap.emoji_icon_banku),
            new EmojiItem("[chouqi]", R.mipmap.emoji_icon_chouqi),
            new EmojiItem("[dahaqian]", R.mipmap.emoji_icon_dahaqian),
            new EmojiItem("[daku]", R.mipmap.emoji_icon_daku),
            new EmojiItem("[deyi]", R.mipmap.emoji_icon_deyi),
            new EmojiItem("[feiwen]", R.mipmap.emoji_icon_feiwen),
            new EmojiItem("[kaixin]", R.mipmap.emoji_icon_kaixin),
            new EmojiItem("[mianhong]", R.mipmap.emoji_icon_mianhong),
            new EmojiItem("[qingzhu]", R.mipmap.emoji_icon_qingzhu),
            new EmojiItem("[qinwen]", R.mipmap.emoji_icon_qinwen),
            new EmojiItem("[shengqi]", R.mipmap.emoji_icon_shengqi),
            new EmojiItem("[shuijiao]", R.mipmap.emoji_icon_shuijiao),
            new EmojiItem("[shuohuang]", R.mipmap.emoji_icon_shuohuang),
            new EmojiItem("[sisuo]", R.mipmap.emoji_icon_sisuo),
            new EmojiItem("[weixiao]", R.mipmap.emoji_icon_weixiao),
            new EmojiItem("[wuzhui]", R.mipmap.emoji_icon_wuzhui),
            new EmojiItem("[xiaoku]", R.mipmap.emoji_icon_xiaoku),
            new EmojiItem("[xihuan]", R.mipmap.emoji_icon_xihuan),
            new EmojiItem("[xingfen]", R.mipmap.emoji_icon_xingfen),
            new EmojiItem("[zhangzui]", R.mipmap.emoji_icon_zhangzui)));

    /**
     * Only static members; there are no instances.
     */
    private EmojiManager() {
    }

    /**
     * Linear scan with equals, so a match is exact and case-sensitive; an unknown tag, or a null
     * one, gives null.
     */
    public static EmojiItem findByTag(String tag) {
        for (EmojiItem item : emojis) {
            if (item.tag.equals(tag)) {
                return item;
            }
        }
        return null;
    }

    /** The emoji's tag, shown as its image. */
    public static CharSequence toSpannable(Context context, EmojiItem emoji) {
        // The span covers the whole string, so toString() still gives the tag while the image is
        // drawn in its place.
        SpannableString text = new SpannableString(emoji.tag);
        text.setSpan(imageSpan(context, emoji), 0, emoji.tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The length of the emoji tag that ends the text, or 0 when it ends otherwise. */
    public static int getEmojiTagLength(Context context, String text) {
        // Only the last '[' is used. For "hi[weixiao]" start is 2, "[weixiao]" matches and 9 is
        // returned; for "a[b[weixiao]" the last '[' still gives "[weixiao]".
        int start = text.lastIndexOf('[');
        if (start < 0 || !text.endsWith("]")) {
            return 0;
        }
        // An unknown tag such as "[xx]" at the end gives 0, just like text with no tag.
        return findByTag(text.substring(start)) != null ? text.length() - start : 0;
    }

    /** The text with each known emoji tag shown as its image. */
    public static CharSequence replaceEmojiTags(Context context, String text) {
        // Null text gives an empty string rather than an exception.
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Each '[' is paired with the first ']' after it, and that range, brackets included, is
        // looked up.
        int start = text.indexOf('[');
        while (start >= 0) {
            int end = text.indexOf(']', start);
            if (end < 0) {
                // With no ']' after this '[', no later '[' can be closed either, so the scan
                // stops.
                break;
            }
            EmojiItem emoji = findByTag(text.substring(start, end + 1));
            if (emoji != null) {
                builder.setSpan(imageSpan(context, emoji), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // After a match the search resumes past the ']', so spans never overlap. After a miss
            // it resumes one past the '[': "[a[weixiao]" first tries the whole string, fails, then
            // finds "[weixiao]" at index 2.
            start = text.indexOf('[', emoji != null ? end + 1 : start + 1);
        }
        return builder;
    }

    private static ImageSpan imageSpan(Context context, EmojiItem emoji) {
        // ImageSpan draws the drawable at its bounds, so setBounds below is what gives the image
        // its size.
        Drawable drawable = ContextCompat.getDrawable(context, emoji.resId);
        // 18 scaled pixels: scaledDensity includes the user's font scale, so emojis follow the
        // system text size; at 3.0 the image is 54×54 px.
        int size = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }
}
