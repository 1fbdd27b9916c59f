package com.ixririo.yyds.core.keyboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji table and the text they appear in: a message carries each emoji as its tag, and the
 * tag is shown as the emoji's image, sized to the text.
 */
public final class EmojiManager {
    public static final List<EmojiItem> emojis = new ArrayList<>();

    private EmojiManager() {
    }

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
        SpannableString text = new SpannableString(emoji.tag);
        text.setSpan(imageSpan(context, emoji), 0, emoji.tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** The length of the emoji tag that ends the text, or 0 when it ends otherwise. */
    public static int getEmojiTagLength(Context context, String text) {
        int start = text.lastIndexOf('[');
        if (start < 0 || !text.endsWith("]")) {
            return 0;
        }
        return findByTag(text.substring(start)) != null ? text.length() - start : 0;
    }

    /** The text with each known emoji tag shown as its image. */
    public static CharSequence replaceEmojiTags(Context context, String text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = text.indexOf('[');
        while (start >= 0) {
            int end = text.indexOf(']', start);
            if (end < 0) {
                break;
            }
            EmojiItem emoji = findByTag(text.substring(start, end + 1));
            if (emoji != null) {
                builder.setSpan(imageSpan(context, emoji), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = text.indexOf('[', end);
        }
        return builder;
    }

    private static ImageSpan imageSpan(Context context, EmojiItem emoji) {
        Drawable drawable = ContextCompat.getDrawable(context, emoji.resId);
        int size = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
        drawable.setBounds(0, 0, size, size);
        return new ImageSpan(drawable);
    }
}
