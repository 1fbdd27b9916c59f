/*
 * Colors @mentions in text when RoomManager knows the named user. It returns a new SpannableString
 * with a foreground color span over each matching mention.
 */
package app.svga

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ixririo.yyds.room.manager.RoomManager
import java.util.regex.Pattern

object MentionHighlighter {

    /**
     * 将文本中的@昵称 高亮显示
     * @param value 需要处理的文本
     */

    fun highlightMentions(value: CharSequence): CharSequence {
        // A mention must be followed by a space: in "hi @amy there" the match is "@amy ", while a
        // mention at the very end of the text is not matched.
        val pattern = Pattern.compile("@\\S+ ") // 匹配 @后面跟着的单词

        val matcher = pattern.matcher(value)

        val spannableString = SpannableString(value)

        // 逐个匹配@后面的字符串并高亮
        while (matcher.find()) {
            val matchedText = matcher.group()
            val start = matcher.start()
            val end = matchedText.length + start
            // Strips the @ and the trailing space, so "@amy " yields "amy"; the span from start to
            // end still covers the space.
            val mentionName = matchedText.substring(1, matchedText.length - 1)
            // 判断是否需要高亮该昵称
            if (RoomManager.getInstance().containsUserName(mentionName)) {
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#E0CB66")),
                    start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }


        }

        return spannableString
    }
}
