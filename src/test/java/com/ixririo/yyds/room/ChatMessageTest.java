/*
 * Drives the room chat between two phones: Alice's and Bob's room screens run in one test process,
 * and use switches whose side is active. Each test types or injects a message on one screen and
 * lets the work settle. It then reads the chat adapter and the bound row text on both screens to
 * check what was sent, how it is drawn and what is held back.
 */
package com.ixririo.yyds.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixririo.yyds.core.keyboard.EmojiManager;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.zim.ZimManager;
import im.zego.zim.entity.ZIMTextMessage;
import io.flutter.embedding.android.FlutterFragment;

@RunWith(RobolectricTestRunner.class)
public class ChatMessageTest extends TwoPhonesTest {

    /** The message text of the list's last row, as the screen binds it. */
    static TextView lastRowText(ChatRoomActivity room) {
        // The last row is the newest message; reading its bound TextView checks spans and icons
        // that the adapter's data alone does not show.
        return row(room, room.chatMsgAdapter.getItemCount() - 1).findViewById(R.id.tv_item_chat_msg);
    }

    static void send(ChatRoomActivity room, CharSequence text) {
        room.binding.contentEditText.setText(text);
        // Setting the text and tapping send acts as a user would, so the screen's own checks on
        // the input run.
        room.binding.inputSendText.performClick();
        // Sending and delivery are asynchronous, so settle lets them finish before callers look at
        // the list.
        settle();
    }

    @Test
    public void aTextMessageShowsInTheSendersListAndReachesTheOthersWithItsMentionHighlighted() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();

        EditText input = rooms[0].binding.contentEditText;
        input.setText("hi how are you");
        input.setSelection(3);
        // "@Bob " is five characters inserted at index 3, so the text becomes "hi @Bob how are
        // you".
        input.getText().insert(3, "@Bob ");
        // typed in the middle, the cursor stays after what was typed
        assertEquals(8, input.getSelectionEnd());
        rooms[0].binding.inputSendText.performClick();
        settle();

        assertEquals("hi @Bob how are you", last(rooms[0]).msg);
        assertEquals("Alice", last(rooms[0]).name);
        // A successful send clears the input.
        assertEquals("", rooms[0].binding.contentEditText.getText().toString());
        // Switches to Bob's side before reading his screen.
        use("10002");
        assertEquals("hi @Bob how are you", last(rooms[1]).msg);
        assertEquals("Alice", last(rooms[1]).name);
        Spanned shown = (Spanned) lastRowText(rooms[1]).getText();
        ForegroundColorSpan[] mentions = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, mentions.length);
        // There is exactly one coloured span, and it starts at index 3, where "@Bob" begins.
        assertEquals(3, shown.getSpanStart(mentions[0]));
    }

    @Test
    public void anEmojiFromTheKeyboardShowsAsItsImageOnEveryScreenAndAnUnknownTagStaysText() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();

        // Picking an emoji puts its tag into the input with an image span over it.
        rooms[0].keyboardHelper.listener.onEmojiClick(EmojiManager.findByTag("[weixiao]"));
        Spanned input = rooms[0].binding.contentEditText.getText();
        assertEquals(1, input.getSpans(0, input.length(), ImageSpan.class).length);
        // The appended text holds an unknown tag, and then a known tag behind a stray bracket.
        rooms[0].binding.contentEditText.append(" [smile] [[weixiao]");
        rooms[0].binding.inputSendText.performClick();
        settle();

        String[] users = {"10001", "10002"};
        for (int i = 0; i < rooms.length; i++) {
            use(users[i]);
            Spanned shown = (Spanned) lastRowText(rooms[i]).getText();
            // The tags stay in the text; the images are drawn over them, not put in their place.
            assertEquals("[weixiao] [smile] [[weixiao]", shown.toString());
            ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
            assertEquals(2, images.length);
            // after a lone "[" the tag that follows is still found
            assertEquals(1, shown.getSpans(shown.length() - 1, shown.length(), ImageSpan.class).length);
            // The image covers the whole first tag, from index 0 to 9.
            assertEquals(0, shown.getSpanStart(images[0]));
            assertEquals("[weixiao]".length(), shown.getSpanEnd(images[0]));
            // Checks that the drawable was made from the tag's own mipmap resource.
            assertEquals(R.mipmap.emoji_icon_weixiao, shadowOf(images[0].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aFailedSendShowsTheFailIconAndAnEmptyMessageIsNotSent() {
        ChatRoomActivity[] rooms = aliceAndBobInRoom();
        int before = rooms[0].chatMsgAdapter.getItemCount();

        // Input of whitespace only adds no row.
        send(rooms[0], "   ");
        assertEquals(before, rooms[0].chatMsgAdapter.getItemCount());

        // Leaving the room on the IM side makes the next send fail.
        ZimManager.getInstance().logoutRoom("20001", null);
        settle();
        send(rooms[0], "lost");
        assertEquals("lost", last(rooms[0]).msg);
        // Index 2 of the compound drawables is the right-hand one, where the fail icon sits.
        assertNotNull(lastRowText(rooms[0]).getCompoundDrawables()[2]);
        use("10002");
        // The failed message stays on Alice's screen only.
        assertTrue(rooms[1].chatMsgAdapter.getItems().stream().noneMatch(m -> "lost".equals(m.msg)));
    }

    @Test
    public void aPeerMessageLightsTheUnreadDotAndTheMessageIconOpensTheChatList() {
        ChatRoomActivity alice = aliceAndBobInRoom()[0];
        assertEquals(View.GONE, alice.binding.unreadDot.getVisibility());
        ZIMTextMessage fromBob = new ZIMTextMessage();
        fromBob.message = "hello Alice";

        // as the IM delivers a message that Bob sent from Flutter's chat page
        ZimManager.getInstance().eventHandler.onReceivePeerMessage(ZimManager.getInstance().zim, new ArrayList<>(List.of(fromBob)), "10002");
        assertEquals(View.VISIBLE, alice.binding.unreadDot.getVisibility());

        // Tapping the message icon opens the chat list and clears the dot.
        alice.binding.roomMsgContainer.performClick();
        settle();
        assertEquals(View.GONE, alice.binding.unreadDot.getVisibility());
        // The list sits as fragment "messageList" inside fragment "msgList", and is a Flutter page
        // loaded from its URL argument.
        Fragment chatList = alice.getSupportFragmentManager().findFragmentByTag("msgList").getChildFragmentManager().findFragmentByTag("messageList");
        assertEquals("so://flutter/messageListPage", chatList.getArguments().getString(FlutterFragment.ARG_URL));
    }
}
