package invite;

import java.util.List;

/**
 * Supplies the invite list with the users it must leave out, and is told when an invitation was
 * sent.
 */
public interface InviteListListener {
    List<String> getPendingUserIds();

    void onInviteSent();
}
