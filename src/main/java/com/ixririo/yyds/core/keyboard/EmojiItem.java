package com.ixririo.yyds.core.keyboard;

/**
 * One emoji: the tag that stands for it in message text (such as "[smile]") and its image.
 */
public class EmojiItem {
    public final String tag;
    public final int resId;

    public EmojiItem(String tag, int resId) {
        this.tag = tag;
        this.resId = resId;
    }
}
