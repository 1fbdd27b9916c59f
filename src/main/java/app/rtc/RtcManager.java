/*
 * Wraps one process-wide ZegoExpressEngine behind a singleton, exposing guarded calls for engine
 * setup, room login and logout, stream publish and play, and audio processing. initEngine has to
 * run first; until the engine exists, the public operations either do nothing, report -1 or return
 * an error code. Engine events arrive in the anonymous eventHandler, which logs them, updates
 * roomState and hasFirstLoginRoom, and forwards them to the single RtcListener that getListener
 * returns. loginRoom stores a LoginCallback that is answered once, by the first CONNECTED or
 * DISCONNECTED state of that room; later states reach the listener as connection-state changes
 * instead.
 */
package app.rtc;

import app.token.TokenManager;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.evtario.AppCredentials;
import app.util.LogUtils;
import app.util.UiHandler;

import com.ixririo.yyds.room.constants.ConnectionState;

import app.callback.LoginCallback;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioCodecID;
import im.zego.zegoexpress.constants.ZegoAudioConfigPreset;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Instances come only from getInstance. Its fields are shared between the public methods and the
 * engine callbacks in eventHandler.
 */
public class RtcManager {
    /**
     * Null until initEngine creates the engine; nothing shown here sets it back to null, so the
     * null guards only matter before initialization.
     */
    private ZegoExpressEngine engine = null;

    /**
     * Set by setUser. loginRoom refuses with 5000002 while it is null, and getUserId reads it
     * without a check, so it must be set before either is used.
     */
    private ZegoUser user = null;

    /**
     * Room of the current login, or null when not in a room; eventHandler compares it with
     * incoming room IDs and with the room captured by pending timeout checks.
     */
    private String roomId = null;

    /**
     * One map reused for the local captured level: it is cleared and refilled on each callback, so
     * the listener receives the same instance every time.
     */
    private final HashMap<String,Float> soundLevels = new HashMap<>();
    private RtcManager(){}

    // true until the first room state result after a login
    private boolean hasFirstLoginRoom = true;

    /**
     * Held only until the first CONNECTED or DISCONNECTED state after loginRoom, then nulled so
     * the caller is answered at most once.
     */
    private LoginCallback loginCallback =  null;

    private final RtcListener rtcListener = new RtcListener();

    /**
     * Latest state of the current room. The delayed timeout check reads it when it runs, not when
     * it was posted.
     */
    private ZegoRoomState roomState = ZegoRoomState.DISCONNECTED;

    public static RtcManager getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     * The holder class is initialized by the JVM only on the first getInstance call, and class
     * initialization makes the single construction thread-safe.
     */
    private static final class InstanceHolder{
        private static final RtcManager INSTANCE = new RtcManager();

        public static RtcManager getInstance() {
            return INSTANCE;
        }
    }

    public void setUser(String id, String name){
        // String.valueOf on a String gives the same text, or the text "null" when id is null.
        user = new ZegoUser(String.valueOf(id), name);
    }
    public void setPlayVolume(int volume) {
        // Like the other setters, this silently does nothing before initEngine, so the value is
        // not remembered for later.
        if(engine == null)return;
        engine.setAllPlayStreamVolume(volume);
    }

    public void enableAgc(boolean on) {
        if (engine == null) {
            return;
        }
        LogUtils.INSTANCE.info("enableAGC :" + on);
        engine.enableAGC(on);
    }

    public void enableAns(boolean on) {
        if (engine == null) {
            return;
        }
        LogUtils.INSTANCE.info("enableANS :" + on);
        engine.enableANS(on);
    }

    public boolean isMicMuted() {

        if (engine == null) {
            // Without an engine the microphone is reported as not muted.
            return false;
        }
        return engine.isMicrophoneMuted();
    }
    public void enableMic(boolean enable) {
        if (engine == null) {
            return;
        }
        LogUtils.INSTANCE.info("enableMic :" + enable);
        // The engine API takes a mute flag, so enable is inverted: enableMic(true) calls
        // muteMicrophone(false).
        engine.muteMicrophone(!enable);
    }
    public void setCaptureVolume(int volume) {
        if(engine == null)return;
        engine.setCaptureVolume(volume);
    }

    public void enableAec(boolean on) {
        if (engine == null) {
            return;
        }

        LogUtils.INSTANCE.info("enableAEC :" + on);
        engine.enableAEC(on);
    }







    /**
     * Without an engine or a current room the callback gets -1 with null data; otherwise the SDK's
     * own logout result is forwarded once it arrives.
     */
    public void logoutRoom(IZegoRoomLogoutCallback logoutCallback){
        LogUtils.INSTANCE.debug("rtc logoutRoom mSDKEngine=" + engine);
        if(engine == null){
            if(logoutCallback != null){
                logoutCallback.onRoomLogoutResult(-1,null);
            }
            return;
        }
        // The speed test is stopped even when no room is set.
        engine.stopNetworkSpeedTest();

        if(roomId != null){
            engine.logoutRoom(roomId, new IZegoRoomLogoutCallback() {
                @Override
                public void onRoomLogoutResult(int i, JSONObject jsonObject) {
                    LogUtils.INSTANCE.debug("rtc logoutRoom:errorCode:" + i +"，extendedData:" + jsonObject);
                    if(logoutCallback != null){
                        logoutCallback.onRoomLogoutResult(i,jsonObject);
                    }
                }
            });
            // Cleared before the SDK answers, so pending timeout checks for this room see null and
            // do not fire. Resetting hasFirstLoginRoom sends the next login's first result to its
            // own callback.
            roomId = null;
            hasFirstLoginRoom = true;

        }else{
            if(logoutCallback != null){
                logoutCallback.onRoomLogoutResult(-1,null);
            }
        }

        // Reached on both the room and no-room paths once an engine exists, so the sound level
        // monitor started by loginRoom is always stopped here.
        if (engine != null) {
            engine.stopSoundLevelMonitor();
        }
    }






    /**
     * Runs once, right after the engine is created: statistics every 3000 ms, camera off, and the
     * HIGH_QUALITY preset with the LOW3 codec on the main publish channel.
     */
    private void configureEngine() {
        if(engine == null)return;
        //初始化后定时发送引擎统计信息
        engine.startPerformanceMonitor(3000);
        engine.enableCamera(false);
        ZegoAudioConfig audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.HIGH_QUALITY);
        audioConfig.codecID = ZegoAudioCodecID.LOW3;
        engine.setAudioConfig(audioConfig, ZegoPublishChannel.MAIN);
    }
    /**
     * The first call configures and creates the engine. Later calls only restart the performance
     * monitor, so context and credentials are read just once.
     */
    public void initEngine(Context context){
        if(engine != null){
            engine.startPerformanceMonitor(3000);
        }else{
            // Called before createEngine so that the static engine config is already in place when
            // the engine is built.
            applyEngineConfig(context);
            ZegoEngineProfile mProfile = new ZegoEngineProfile();
            mProfile.appID = AppCredentials.getAppId();
            mProfile.appSign= AppCredentials.getAppSign();
            mProfile.scenario = ZegoScenario.GENERAL;//设置使用标准模式
            // The profile needs the Application object, taken from the application context
            // whatever context is passed in.
            mProfile.application = (Application) context.getApplicationContext();
            engine = ZegoExpressEngine.createEngine(mProfile,eventHandler);//创建引擎
            if(engine != null){
                configureEngine();
            }
        }
    }





    /**
     * 开始推流
     *
     * @param streamID 推流STREAMID
     */
    public void startPublishingStream(String streamID ,ZegoPublisherConfig config,ZegoPublishChannel chanel) {
        // Ignored without an engine. The channel and config are passed to the SDK unchanged.
        if (engine != null) {
            LogUtils.INSTANCE.info("startPublishingStream streamID :" + streamID);
            engine.startPublishingStream(streamID, config,chanel);
        }
    }

    public void stopPlayingStream(String streamID) {
        if (engine != null) {
            LogUtils.INSTANCE.info("stopPlayingStream streamID :" + streamID);
            engine.stopPlayingStream(streamID);
        }
    }

    public void stopPublishingStream() {
        if (engine != null) {
            LogUtils.INSTANCE.info("stopPublishingStream:" );
            engine.stopPublishingStream();
        }
    }



    /**
     * When rtcMode is true, playback is limited to ONLY_RTC resources; when it is false, the new
     * ZegoPlayerConfig keeps its default resource mode.
     */
    public void startPlayingStream(String streamID,boolean rtcMode) {

        if (engine != null) {
            LogUtils.INSTANCE.info("startPlayingStream streamID :" + streamID);
            ZegoPlayerConfig config = new ZegoPlayerConfig();
            if(rtcMode){
                config.resourceMode = ZegoStreamResourceMode.ONLY_RTC;
            }
            engine.startPlayingStream(streamID,config);
        }
    }

    /**
     * Throws NullPointerException if setUser has not been called yet.
     */
    public String getUserId(){
        return user.userID;
    }

    /**
     * Reports 5000001 without an engine and 5000002 without a user. The mic is muted and audio
     * processing applied before the user check, so both happen even when login is refused.
     */
    public void loginRoom(String roomId, LoginCallback cb) {
        if(engine == null){
            cb.onResult(5000001);
            return;
        }
        //重置引擎事件监听，避免重复添加回调
        engine.setEventHandler(null);
        // Clearing the handler and setting it again leaves exactly one registration of
        // eventHandler.
        engine.setEventHandler(eventHandler);

        // 进入房间时，自动静音
        enableMic(false);
        // 默认开启回声消除和噪声消除
        applyAudioProcessing();

        //登录房间
        if(user ==null){
            cb.onResult(5000002);
            return;
        }
        // Stored before loginRoom is called on the engine so the first state update for this room
        // is matched, and its result is routed to cb.
        this.roomId = roomId;
        hasFirstLoginRoom = true;
        this.loginCallback = cb;
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.maxMemberCount = 10000000;//设置房间容纳人数
        //设置是否开启用户变化回调，布尔值，true:开启，false:不开启。  开启后，可以收到onRoomUserUpdate事件监听回调
        roomConfig.isUserStatusNotify=true;
        // The token is taken once here; onRoomTokenWillExpire renews it later on the live room.
        roomConfig.token = TokenManager.getInstance().getToken();

        // Leaves any room the engine is still in before joining, so only one room is active.
        engine.logoutRoom();
        engine.loginRoom(roomId, user, roomConfig);

        // Level reports every 500 ms feed onCapturedSoundLevelUpdate and onRemoteSoundLevelUpdate;
        // logoutRoom stops them.
        engine.startSoundLevelMonitor(500);

    }

    // 回声消除和噪声消除
    public void applyAudioProcessing() {
        // Turns AEC on, AGC off and ANS on, then picks AGGRESSIVE AEC and MEDIUM ANS.
        // onAudioRouteChange may later switch AEC off again for headphone or Bluetooth routes.
        if (engine == null) {
            return;
        }

        // 1、设置语音回声消除（AEC）和噪声消除（ANS）

        // AEC
        enableAec(true);
        enableAgc(false);
        // ANS
        enableAns(true);

        // 2、（可选）根据需求选择更改回声消除或噪声消除模式

        // 设置AEC模式
        engine.setAECMode(ZegoAECMode.AGGRESSIVE);
        // 设置ANS模式
        engine.setANSMode(ZegoANSMode.MEDIUM);
    }

    /**
     * Log files go to a zegologs folder under the external files dir, or the internal files dir
     * when that is null, capped at 10 * 1024 * 1024 = 10485760 bytes. If external storage is not
     * mounted, the log settings keep their defaults.
     */
    private void applyEngineConfig(Context context){
        ZegoEngineConfig engineConfig = new ZegoEngineConfig();
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if(context.getExternalFilesDir(null) != null){
                engineConfig.logConfig.logPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "zegologs";
                engineConfig.logConfig.logSize = 10 * 1024 * 1024;
            }else{
                engineConfig.logConfig.logPath = context.getFilesDir().getAbsolutePath() + File.separator + "zegologs";
                engineConfig.logConfig.logSize = 10 * 1024 * 1024;
            }
        }
        // Advanced settings are passed as string key/value pairs read by the SDK.
        engineConfig.advancedConfig.put("room_retry_time","300");
        engineConfig.advancedConfig.put("publish_quality_interval","500");
        engineConfig.advancedConfig.put("play_quality_interval","500");
        engineConfig.advancedConfig.put("av_retry_time","10");
        ZegoExpressEngine.setEngineConfig(engineConfig);
    }

    /**
     * Replaces the HIGH_QUALITY config set by configureEngine with the STANDARD_QUALITY preset,
     * bitrate 48 and mono, keeping the LOW3 codec.
     */
    public void applyStandardAudioConfig() {
        if(engine == null)return;
        ZegoAudioConfig audioConfig = new ZegoAudioConfig(ZegoAudioConfigPreset.STANDARD_QUALITY);
        audioConfig.codecID = ZegoAudioCodecID.LOW3;
        audioConfig.bitrate = 48;
        audioConfig.channel = ZegoAudioChannel.MONO;
        engine.setAudioConfig(audioConfig, ZegoPublishChannel.MAIN);
    }

    public void enableHeadphoneMonitor(boolean enable) {
        if (engine == null) {
            return;
        }

        engine.enableHeadphoneMonitor(enable);
    }





    /**
     * Passed to createEngine and registered again on each loginRoom. Every override below runs on
     * engine events and may read or write the manager's fields.
     */
    private final IZegoEventHandler eventHandler = new IZegoEventHandler() {


        @Override
        public void onNetworkQuality(String streamID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
            super.onNetworkQuality(streamID, upstreamQuality, downstreamQuality);
            // Only the upstream quality is forwarded; the downstream level is dropped.
            rtcListener.onNetworkQuality(streamID,upstreamQuality);
        }

        @Override
        public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {

            // Stream changes arriving while not in a room, or before an engine exists, are dropped
            // without logging.
            if(engine == null || roomId == null){
                return;
            }

            for (ZegoStream stream: streamList) {
                LogUtils.INSTANCE.info("onRoomStreamUpdate: streamID :" + stream.streamID+ ": state :" + updateType + ": roomID :" + roomID);
            }
            rtcListener.onRoomStreamUpdate(roomID,updateType,streamList,extendedData);



        }

        @Override
        public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {
        }

        @Override
        public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
        }

        @Override
        public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
            super.onRemoteMicStateUpdate(streamID, state);
            LogUtils.INSTANCE.info("onRemoteMicStateUpdate streamID = " + streamID+" :   RemoteDeviceState = " + state.name());
            // Only OPEN and MUTE reach the listener; other device states are only logged.
            if(state == ZegoRemoteDeviceState.OPEN){
                rtcListener.onRemoteMicStateUpdate(streamID,true);
            }else if(state == ZegoRemoteDeviceState.MUTE){
                rtcListener.onRemoteMicStateUpdate(streamID,false);
            }

        }

        @Override
        public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
            rtcListener.onPlayerQualityUpdate(streamID, quality);
        }

        @Override
        public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
            rtcListener.onPublisherQualityUpdate(streamID, quality);
        }

        @Override
        public void onAudioRouteChange(ZegoAudioRoute audioRoute)
        {
            // AEC is turned off for HEADPHONE and BLUETOOTH routes and on for every other route,
            // including unknown ones.
            switch (audioRoute) {
                case SPEAKER:
                    enableAec(true);
                    break;
                case EXTERNAL_USB:
                    enableAec(true);
                    break;
                case HEADPHONE:
                    enableAec(false);
                    break;
                case BLUETOOTH:
                    enableAec(false);
                    break;
                case RECEIVER:
                    enableAec(true);
                    break;
                default:
                    enableAec(true);
                    break;
            }
        }

        @Override
        public void onDebugError(int i, String s, String s1) {
            super.onDebugError(i, s, s1);
            LogUtils.INSTANCE.error("onDebugError-:errorCode:" + i+":funcName:" + s);
            LogUtils.INSTANCE.error("onDebugError-:errorCode:" + i+":info:" + s1);

        }

        /**
         * 即将过期时的回调
         *
         * @param roomID        房间ID
         * @param remainTime  Token还有多久过期，单位：秒。
         */
        @Override
        public void onRoomTokenWillExpire(String roomID, int remainTime) {
            super.onRoomTokenWillExpire(roomID, remainTime);

            // The roomID from this event, not the stored roomId, is used to renew the token. The
            // renewal is skipped if no engine exists by the time the callback returns.
            TokenManager.getInstance().refreshToken(false, new TokenManager.TokenCallback() {
                @Override
                public void onResult(boolean success, String token) {
                    if(engine == null)return;
                    engine.renewToken(roomID,token);
                }
            });
        }

        @Override
        public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
            super.onRoomStateChanged(roomID, reason, errorCode, extendedData);
            LogUtils.INSTANCE.info("onRoomStateChanged reason=" + reason.name() + ", extendedData=" + extendedData);
            // Only a kick-out is forwarded. The message is null when there is no extended data;
            // optString gives an empty string when the key is missing.
            if(reason == ZegoRoomStateChangedReason.KICK_OUT){
                String kickOutMessage = extendedData != null ? extendedData.optString("custom_kickout_message") : null;
                rtcListener.onKickedOut(kickOutMessage);
            }
        }

        @Override
        public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData)
        {
            LogUtils.INSTANCE.info("onPublisherStateUpdate: streamID :" + streamID + ": state :" + state + ": errorCode :" + errorCode);
        }

        @Override
        public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData)
        {
            LogUtils.INSTANCE.info("onPlayerStateUpdate: streamID :" + streamID + ": state :" + state + ": errorCode :" + errorCode);

        }

        @Override
        public void onPlayerStreamEvent(ZegoStreamEvent eventType, String streamID, String extraInfo) {
            super.onPlayerStreamEvent(eventType, streamID, extraInfo);
            LogUtils.INSTANCE.info("onPlayerStreamEvent: streamID :" + streamID +": extraInfo :" + extraInfo.toString());
        }

        @Override
        public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
            LogUtils.INSTANCE.error("onRoomStateUpdate roomID:" + roomID+ " : errorCode : " + errorCode+" : state : " + state);

            LogUtils.INSTANCE.debug("mHasFirstLoginRoom=" + hasFirstLoginRoom);

            // States of a room other than the current one (e.g. the room being left) are ignored.
            if(roomId != null && !roomId.equals(roomID)){
                return;
            }

            // Stored only for the current room, or for any room while roomId is null.
            roomState = state;

            // Each CONNECTING posts its own check. It reads roomState when it runs, 30 * 1000 =
            // 30000 ms later, so it fires unless the latest state by then is CONNECTED or the room
            // has been left. A DISCONNECTED room also counts as a timeout.
            if(roomState ==  ZegoRoomState.CONNECTING){
                // Captures the room so that a check posted during one login never fires after
                // logout or after a switch to another room.
                final String checkRoomId = roomId;
                //超时检测RTC是否连接了
                UiHandler.INSTANCE.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(roomState != ZegoRoomState.CONNECTED && roomId != null && roomId.equals(checkRoomId)){
                            rtcListener.onConnectTimeout();
                        }
                    }
                },30 * 1000);
            }


            // Example: after loginRoom, CONNECTING is not forwarded, then CONNECTED answers the
            // callback with errorCode and clears the flag. A later CONNECTING gives the listener
            // CONNECTING plus BAD network quality, and the next CONNECTED is reported as a
            // reconnect.
            if(state==ZegoRoomState.CONNECTED) {
                if(hasFirstLoginRoom){
                    if(loginCallback != null){
                        loginCallback.onResult(errorCode);
                        loginCallback = null;
                    }
                    hasFirstLoginRoom = false;
                }else{
                    LogUtils.INSTANCE.info("detect RTC Room reconnected");
                    rtcListener.onConnectionStateChanged(ConnectionState.CONNECTED );
                }


            }else if(state== ZegoRoomState.DISCONNECTED){
                // A failed first login reaches the caller as the callback's errorCode, not as a
                // DISCONNECTED connection-state change.
                if(hasFirstLoginRoom){
                    if(loginCallback != null){
                        loginCallback.onResult(errorCode);
                        loginCallback = null;
                    }
                    hasFirstLoginRoom = false;
                }else{
                    rtcListener.onConnectionStateChanged(ConnectionState.DISCONNECTED);
                }
            }else if(state == ZegoRoomState.CONNECTING){
                // The first CONNECTING of a login is not forwarded; only the timeout check posted
                // above covers it.
                if(hasFirstLoginRoom){

                }else{
                    rtcListener.onConnectionStateChanged(ConnectionState.CONNECTING);
                    rtcListener.onNetworkSpeedQuality(ZegoStreamQualityLevel.BAD);
                }
            }



        }

        @Override
        public void onNetworkModeChanged(ZegoNetworkMode mode) {
            super.onNetworkModeChanged(mode);

        }

        @Override
        public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {
            LogUtils.INSTANCE.info("onNetworkSpeedTestQualityUpdate:"+ quality.quality + " : type : " + type);
            // Speed test quality goes through the same listener method that reconnection attempts
            // use to report BAD.
            rtcListener.onNetworkSpeedQuality(quality.quality);
        }
        @Override
        public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {
            LogUtils.INSTANCE.info("onNetworkSpeedTestError:"+ errorCode + " : type : " + type);
            if(errorCode==1015004||errorCode==1015005||errorCode==1015006)
            {
                // these speed test errors are ignored
            }else{
                // Any speed test error other than the three codes above counts as BAD network
                // quality.
                rtcListener.onNetworkSpeedQuality(ZegoStreamQualityLevel.BAD);
            }
        }

        @Override
        public void onPlayerRecvAudioFirstFrame(String streamID) {
        }

        @Override
        public void onPlayerRecvVideoFirstFrame(String streamID) {
        }



        @Override
        public void onMixerSoundLevelUpdate(HashMap<Integer, Float> hashMap) {
            LogUtils.INSTANCE.debug("onMixerSoundLevelUpdate soundLevels="+hashMap);
            // Mixer levels are keyed by Integer and go to their own listener method, unlike the
            // String-keyed maps below.
            rtcListener.onMixerSoundLevelUpdate(hashMap);
        }

        @Override
        public void onAutoMixerSoundLevelUpdate(HashMap<String, Float> hashMap) {
            LogUtils.INSTANCE.info("onAutoMixerSoundLevelUpdate hashMap = " + hashMap);
            super.onAutoMixerSoundLevelUpdate(hashMap);
            rtcListener.onSoundLevelUpdate(hashMap);
        }

        @Override
        public void onCapturedSoundLevelUpdate(float v) {
            // After clearing, the map holds only the local user's level, keyed by getUserId, so
            // remote levels never mix in here.
            soundLevels.clear();
            soundLevels.put(getUserId(), v);
            rtcListener.onSoundLevelUpdate(soundLevels);
        }

        @Override
        public void onRemoteSoundLevelUpdate(HashMap<String, Float> hashMap) {
            // Remote levels are passed on as the SDK's map, through the same listener method as
            // the local level.
            rtcListener.onSoundLevelUpdate(hashMap);

        }
        @Override
        public void onRecvExperimentalAPI(String content) {
        }
    };

    /**
     * Returns the same listener for the whole life of the singleton; callers attach to it to
     * receive the forwarded events.
     */
    public RtcListener getListener() {
        return rtcListener;
    }
}
