/*
 * Declares a routing-provider service for room work: pushing room, user and seat state values
 * keyed by a numeric id, joining, creating, leaving and destroying a room, and opening room pages
 * or links. The nested helper class forwards the two join calls to an implementation when the
 * caller used a bitmask of omitted arguments. A non-null marker makes either helper throw instead
 * of forwarding.
 */
package com.ixririo.yyds.core.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.activities.EventBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IRoomComponentService extends IProvider {
    void updateRoomState(long id, long value);

    void updateUserState(long id, long value);

    void updateSeatState(long id, long value);

    void leaveRoom();

    void destroyRoom();

    void joinRoom(@NotNull String roomId, @Nullable EventBase listener);

    void closeRoomPage();

    void refreshRoomInfo();

    void clearRoomData();

    void createAndJoinRoom(@NotNull String roomId, @Nullable EventBase eventBase);

    void startRoomActivity(@NotNull Activity activity);

    void openRoomLink(@NotNull String link);

    public final static class IRoomComponentServiceDefaults {
        public static void createAndJoinRoomDefault(IRoomComponentService service, String roomId, EventBase eventBase, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createAndJoinRoom");
            }
            // Bit value 2 marks the second argument as omitted, so the listener passed in is
            // dropped. For example, mask 2 with any listener ends in createAndJoinRoom(roomId,
            // null).
            if ((mask & 2) != 0) {
                eventBase = null;
            }
            service.createAndJoinRoom(roomId, eventBase);
        }


        public static void joinRoomDefault(IRoomComponentService service, String roomId, EventBase eventBase, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: joinRoom");
            }
            // Same mask rule as above: mask 0 keeps the listener, and any mask with bit 2 set
            // passes null.
            if ((mask & 2) != 0) {
                eventBase = null;
            }
            service.joinRoom(roomId, eventBase);
        }
    }
}
