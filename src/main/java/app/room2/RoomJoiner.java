/*
 * Initializes the room SDK when needed, then gets the user into a room on both ZIM and RTC, either
 * by creating the room or by joining it. The create path runs the ZIM create first and logs in to
 * RTC only after that succeeds, while the join path starts the ZIM join and the RTC login
 * together. Both paths share the instance state: each result is stamped by recordJoinTime and
 * stored in zimErrorCode or rtcErrorCode, and handleJoinErrors acts only once two stamps exist
 * since the last reset. Nested callback classes carry the caller's callbacks through each
 * asynchronous step and turn the final code into onSuccess or onError.
 */
package app.room2;

import android.app.Application;
import android.os.SystemClock;

import com.ixririo.yyds.core.datacentral.UserData;
import com.ixririo.yyds.room.manager.RoomManager;
import com.ixririo.yyds.room.model.RoomInfo;

import app.rtc.RtcManager;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.zim.ZimManager;

import app.callback.LoginCallback;

import app.callback.InitCallback;

import roomcallback.CreateRoomCallback;
import roomcallback.RoomCallback;
import roomcallback.RoomInfoCallback;

public class RoomJoiner {

    /**
     * Two-slot window of uptime stamps filled by recordJoinTime; the first slot becomes nonzero
     * only with the second result since reset, which is how handleJoinErrors knows both sides have
     * answered.
     */
    public long[] roomJoinTimes = new long[2];
    /**
     * Last ZIM and RTC result codes; -1 means no result since reset, 0 means success.
     */
    public int zimErrorCode = -1;
    public int rtcErrorCode = -1;

    /**
     * Runs at the start of each create or join so that stamps and codes from an earlier attempt do
     * not count toward the new one; a fresh array replaces the old one.
     */
    public void reset() {
        roomJoinTimes = new long[2];
        zimErrorCode = -1;
        rtcErrorCode = -1;
    }


    /**
     * Reads the current user's id and nickname, parses the JSON into a RoomInfo and passes both to
     * initSdk, whose callback continues into createAndJoinRoomInner.
     */
    public void joinRoomById(String roomInfo, Application application, RoomCallback roomCallback, CreateRoomCallback createRoomCallback) {
        String userInfo = UserData.Companion.getInstance().getNickName();
        String userID = UserData.Companion.getInstance().getUserIdString();
        RoomInfo roomInfoBean = JsonUtils.INSTANCE.fromJson(roomInfo, RoomInfo.class);
        if (roomInfoBean == null) {

            // Input that does not parse ends here with neither callback invoked.
            return;
        }
        initSdk(
                userID,
                userInfo,
                application,
                new InitAndCreateRoomCallback(this, roomInfoBean, roomCallback, createRoomCallback)

        );
    }

    /**
     * 汇总 ZIM 与 RTC 的结果并回调
     */
    public void handleJoinErrors(String roomId, RoomCallback roomCallback, LoginCallback loginCallback) {
        // 等待 ZIM 和 RTC 两个结果都返回
        long[] times = roomJoinTimes;
        // After reset the array is [0,0]; the first recordJoinTime makes it [0,t1] and returns
        // here, and the second makes it [t1,t2] and lets the code through.
        if (times == null || times[0] == 0) {
            return;
        }

        // ZIM 和 RTC 都 init 成功，整体就算成功
        if (zimErrorCode == 0 && rtcErrorCode == 0) {
            // 回调成功回调给上层
            if (loginCallback != null) loginCallback.onResult(0);
            // Success returns before the logout below.
            return;
        }


        // The failure is reported once: the ZIM code when ZIM failed, else the RTC code. After
        // either failure the room is left with no completion callback.
        if (zimErrorCode != 0) {
            // ZIM init 失败
            LogUtils.INSTANCE.error("zim init error :" + zimErrorCode);
            // This is the code after JoinRoomCallback's remapping, so a ZIM 6000320 arrives here
            // as 0 and is not reported.
            if (loginCallback != null) loginCallback.onResult(zimErrorCode);


        } else if (rtcErrorCode != 0) {
            // RTC init 失败
            LogUtils.INSTANCE.error("ryc init error :" + rtcErrorCode);
            if (loginCallback != null) loginCallback.onResult(rtcErrorCode);
        }


        // 加入房间失败， 退出房间
        RoomManager.getInstance().logoutRoomWithCallback(roomId, null);


    }

    /**
     * init SDK
     */
    public final void initSdk(String userId, String userName, Application application, InitCallback initCallback) {

        LogUtils.INSTANCE.debug("initSDK userID=" + userId + ", userName=" + userName + ", islogin=" + ZimManager.getInstance().isConnected());

        // When ZIM is already connected the SDK init is skipped and the callback fires
        // synchronously with 0, so the caller's next step runs before initSdk returns.
        if (ZimManager.getInstance().isConnected()) {
            if (initCallback != null) initCallback.onResult(0);
        } else {
            // Otherwise RoomManager performs the init and reports its code to initCallback.
            RoomManager.getInstance().initRoomSdk(application, initCallback);
        }
    }


    /**
     * Init SDK + 创建房间
     */
    private static class InitAndCreateRoomCallback implements InitCallback {
        /**
         * Carries the parsed room and the caller's two callbacks from SDK init through room
         * creation; CreateRoomResultCallback reads these fields through its parent reference.
         */
        private final RoomJoiner joiner;
        private final RoomInfo roomInfo;
        private final RoomCallback roomCallback;
        private final CreateRoomCallback createRoomCallback;

        InitAndCreateRoomCallback(RoomJoiner joiner, RoomInfo roomInfo,
                                  RoomCallback roomCallback,
                                  CreateRoomCallback createRoomCallback) {
            this.joiner = joiner;
            this.roomInfo = roomInfo;
            this.roomCallback = roomCallback;
            this.createRoomCallback = createRoomCallback;
        }

        @Override
        public void onResult(int errorCode) {
            LogUtils.INSTANCE.debug("createAndJoinRoom initSDK result=" + errorCode);
            // Init codes 0 and 6000111 both let creation proceed; any other code ends the flow,
            // with RoomCallback getting the room id and CreateRoomCallback the code.
            if (errorCode == 0 || errorCode == 6000111) {
                joiner.createAndJoinRoomInner(
                        roomInfo.getRoomId(),
                        roomInfo.getRoomName(),
                        roomCallback,
                        new CreateRoomResultCallback(this)
                );
            } else {
                if (roomCallback != null) roomCallback.onError(roomInfo.getRoomId());
                if (createRoomCallback != null) createRoomCallback.onError(errorCode);
            }
        }

        /**
         * Maps the final create-and-join code onto both parent callbacks; success passes the whole
         * RoomInfo to RoomCallback and only the room id to CreateRoomCallback.
         */
        private static class CreateRoomResultCallback implements LoginCallback {

            private final InitAndCreateRoomCallback parent;

            private CreateRoomResultCallback(InitAndCreateRoomCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onResult(int errorCode) {
                LogUtils.INSTANCE.debug("createAndJoinRoom innerCreateAndJoinRoom result=" + errorCode);
                if (errorCode == 0) {
                    if (parent.roomCallback != null)
                        parent.roomCallback.onSuccess(parent.roomInfo);
                    if (parent.createRoomCallback != null)
                        parent.createRoomCallback.onSuccess(parent.roomInfo.getRoomId());
                } else {
                    if (parent.roomCallback != null)
                        parent.roomCallback.onError(parent.roomInfo.getRoomId());
                    if (parent.createRoomCallback != null)
                        parent.createRoomCallback.onError(errorCode);
                }
            }
        }
    }


    /**
     * create and join room
     */
    public final void createAndJoinRoomInner(String roomID, String roomName, RoomCallback roomCallback, LoginCallback loginCallback) {
        LogUtils.INSTANCE.debug("innerCreateAndJoinRoom roomID=" + roomID + ", roomName=" + roomName);
        // reset must precede the ZIM request so that both stamps recorded later belong to this
        // attempt.
        reset();
        if (roomCallback != null) roomCallback.onJoining(roomID);
        // ZIM
        ZimManager.getInstance().createRoom(roomID, roomName, new CreateRoomZimCallback(this, roomID, roomCallback, loginCallback));
    }

    /**
     * After SDK init this path calls joinRoomInner, so the room is joined and is created only when
     * the ZIM join returns one of the codes JoinRoomCallback checks.
     */
    public void createAndJoinRoom(RoomInfo roomInfo, Application application, RoomCallback roomCallback, RoomInfoCallback roomInfoCallback) {
        String userName = UserData.Companion.getInstance().getNickName();
        String userID = UserData.Companion.getInstance().getUserIdString();
        // A null room is reported at once: an empty id to RoomCallback and -1 to RoomInfoCallback.
        if (roomInfo == null) {
            if (roomCallback != null) roomCallback.onError("");
            if (roomInfoCallback != null) roomInfoCallback.onError(-1);
            return;
        }
        initSdk(
                userID,
                userName,
                application,
                new InitAndCreateCallback(this, roomInfo, roomCallback, roomInfoCallback)
        );
    }

    /**
     * Init SDK + 加入房间
     */
    private static class InitAndCreateCallback implements InitCallback {
        /**
         * Same shape as InitAndCreateRoomCallback, but continues into joinRoomInner and reports
         * through RoomInfoCallback.
         */
        private final RoomJoiner joiner;
        private final RoomInfo roomInfo;
        private final RoomCallback roomCallback;
        private final RoomInfoCallback roomInfoCallback;

        private InitAndCreateCallback(RoomJoiner joiner, RoomInfo roomInfo,
                                      RoomCallback roomCallback, RoomInfoCallback roomInfoCallback) {
            this.joiner = joiner;
            this.roomInfo = roomInfo;
            this.roomCallback = roomCallback;
            this.roomInfoCallback = roomInfoCallback;
        }

        @Override
        public void onResult(int errorCode) {
            if (errorCode == 0 || errorCode == 6000111) {
                joiner.joinRoomInner(
                        roomInfo,
                        roomCallback,
                        new CreateResultCallback(this)
                );
            } else {
                if (roomCallback != null) roomCallback.onError(roomInfo.getRoomId());
                if (roomInfoCallback != null) roomInfoCallback.onError(errorCode);
            }
        }

        /**
         * Maps the final join code onto both parent callbacks, with 0 as the only success.
         */
        private static class CreateResultCallback implements LoginCallback {

            private final InitAndCreateCallback parent;

            private CreateResultCallback(InitAndCreateCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    if (parent.roomCallback != null)
                        parent.roomCallback.onSuccess(parent.roomInfo);
                    if (parent.roomInfoCallback != null)
                        parent.roomInfoCallback.onSuccess(parent.roomInfo.getRoomId());
                } else {
                    if (parent.roomCallback != null)
                        parent.roomCallback.onError(parent.roomInfo.getRoomId());
                    if (parent.roomInfoCallback != null)
                        parent.roomInfoCallback.onError(errorCode);
                }
            }
        }
    }

    /**
     * join room
     */
    public final void joinRoomInner(RoomInfo roomInfo, RoomCallback roomCallback, LoginCallback loginCallback) {
        // A null room returns without any callback.
        if (roomInfo == null) return;
        LogUtils.INSTANCE.debug("joinRoomInner ");
        // State is cleared before the two requests below start, because both record into it.
        reset();
        if (roomCallback != null) roomCallback.onJoining(roomInfo.getRoomId());
        // ZIM
        ZimManager.getInstance().joinRoom(roomInfo.getRoomId(), new RoomJoiner.JoinRoomCallback(this, roomInfo, roomCallback, loginCallback));
        // RTC
        RtcManager.getInstance().loginRoom(roomInfo.getRoomId(), new LoginCallback() {
            @Override
            public void onResult(int errorCode) {
                LogUtils.INSTANCE.debug("joinRoomInner onRTCCallback errorCode=" + errorCode);
                // RTC stamps and stores its code the same way the ZIM side does; whichever of the
                // two arrives second passes the check in handleJoinErrors and produces the final
                // outcome.
                recordJoinTime();
                rtcErrorCode = errorCode;
                handleJoinErrors(roomInfo.getRoomId(), roomCallback, loginCallback);
            }
        });
    }

    /**
     * Handles the ZIM join result: some codes trigger a create of the same room instead of
     * counting as a result, and the rest are normalised and fed into the shared aggregation.
     */
    private static class JoinRoomCallback implements InitCallback {

        private final RoomInfo roomInfo;
        private final RoomCallback roomCallback;
        private final LoginCallback loginCallback;
        private final RoomJoiner joiner;

        private JoinRoomCallback(RoomJoiner joiner, RoomInfo roomInfo, RoomCallback roomCallback, LoginCallback loginCallback) {
            this.joiner = joiner;
            this.roomInfo = roomInfo;
            this.roomCallback = roomCallback;
            this.loginCallback = loginCallback;
        }

        @Override
        public void onResult(int errorCode) {
            // For 6000302, 6000304 and 6000322 no stamp is recorded here; JoinFailRecreateCallback
            // records it once the create answers, so the aggregation still waits for exactly one
            // ZIM result.
            boolean needCreate = errorCode == 6000302 || errorCode == 6000304 || errorCode == 6000322;
            LogUtils.INSTANCE.debug("joinRoomInner errorCode=" + errorCode + ", recreate=" + needCreate);
            if (needCreate) {
                ZimManager.getInstance().createRoom(roomInfo.getRoomId(), roomInfo.getRoomName(), new JoinFailRecreateCallback(this));
            } else {
                // 这两个错误码按成功处理
                if (errorCode == 6000320 || errorCode == 6000323) {
                    errorCode = 0;
                }
                if (errorCode == 6000121) {
                    // For 6000121 an account login is started, but the code is still stored and
                    // reported as a ZIM failure.
                    RoomManager.getInstance().loginAccount(null);
                }
                joiner.recordJoinTime();
                joiner.zimErrorCode = errorCode;
                joiner.handleJoinErrors(roomInfo.getRoomId(), roomCallback, loginCallback);
            }
        }

        /**
         * The create's own code replaces the join code as the ZIM result, so a successful recreate
         * counts as ZIM success.
         */
        private static class JoinFailRecreateCallback implements InitCallback {

            private final JoinRoomCallback parent;

            private JoinFailRecreateCallback(JoinRoomCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onResult(int code) {
                parent.joiner.recordJoinTime();
                parent.joiner.zimErrorCode =  code;
                LogUtils.INSTANCE.debug("join fail and create code=" + code);
                parent.joiner.handleJoinErrors(parent.roomInfo.getRoomId(), parent.roomCallback, parent.loginCallback);
            }
        }
    }

    /**
     * Shifts the window one slot left and puts the current uptime in the last slot, e.g. [0,t1]
     * becomes [t1,t2].
     */
    public final void recordJoinTime() {
        System.arraycopy(roomJoinTimes, 1, roomJoinTimes, 0, roomJoinTimes.length - 1);
        roomJoinTimes[roomJoinTimes.length - 1] = SystemClock.uptimeMillis();
    }

    /**
     * First step of the create path: records the ZIM create result and starts the RTC login only
     * on 0; a nonzero code goes straight to loginCallback, skipping handleJoinErrors and its
     * logout.
     */
    private static class CreateRoomZimCallback implements InitCallback {
        private final String roomId;
        private final RoomCallback roomCallback;
        private final LoginCallback loginCallback;
        private final RoomJoiner joiner;

        private CreateRoomZimCallback(RoomJoiner joiner, String roomId, RoomCallback roomCallback, LoginCallback loginCallback) {
            this.joiner = joiner;
            this.roomId = roomId;
            this.roomCallback = roomCallback;
            this.loginCallback = loginCallback;
        }

        @Override
        public void onResult(int zegoCode) {
            joiner.recordJoinTime();
            joiner.zimErrorCode = zegoCode;
            LogUtils.INSTANCE.debug("innerCreateAndJoinRoom onZIMCallback createRoom errorCode=" + zegoCode);
            if (zegoCode == 0) {
                RtcManager.getInstance().loginRoom(roomId, new LoginRoomRtcCallback(this));
            } else {
                loginCallback.onResult(zegoCode);
            }
        }

        /**
         * Second step of the create path: a 0 from RTC reaches handleJoinErrors with two stamps
         * and both codes 0, so success is reported; a nonzero code goes straight to loginCallback
         * without logout.
         */
        private static class LoginRoomRtcCallback implements LoginCallback {

            private final CreateRoomZimCallback parent;

            private LoginRoomRtcCallback(CreateRoomZimCallback parent) {
                this.parent = parent;
            }

            @Override
            public void onResult(int zegoCode) {
                LogUtils.INSTANCE.debug("innerCreateAndJoinRoom onRTCCallback loginRoom errorCode=" + zegoCode);
                parent.joiner.recordJoinTime();
                parent.joiner.rtcErrorCode = zegoCode;
                if (zegoCode == 0) {
                    parent.joiner.handleJoinErrors(parent.roomId, parent.roomCallback, parent.loginCallback);
                } else {
                    parent.loginCallback.onResult(zegoCode);
                }
            }
        }
    }


}
