/*
 * Implements the room component service registered with the router at "/so/room/service", mostly
 * by delegating to the RoomManager singleton and RoomFloatHelper. Three entry paths lead into a
 * room: joinRoom, createAndJoinRoom and openRoomLink. Each success opens the room activity with a
 * "room_id" extra and calls RoomApi.signIn(3). Joining and creating first clear RoomManager's
 * room-ready flag, and joinRoom reads that flag beforehand to decide whether entering must log out
 * first. openRoomLink fetches the user's state for the target room, copies it into the room info,
 * leaves the current room, and only then joins.
 */
package app.evtario

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.activities.EventBase
import roomcallback.CreateRoomCallback
import roomcallback.RoomInfoCallback
import app.net.ApiCallback
import app.room.RoomApi
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.util.JsonUtils
import app.util.LogUtils
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixririo.yyds.core.Env
import com.ixririo.yyds.core.RouterHelper
import com.ixririo.yyds.core.service.IRoomComponentService
import com.ixririo.yyds.room.manager.RoomManager
import com.ixririo.yyds.room.model.RoomStateInfo
import com.ixririo.yyds.room.ui.widget.RoomFloatHelper

@Route(path = "/so/room/service")
class RoomService2 : IRoomComponentService {

    /**
     * Nothing is set up here, and the context is ignored.
     */
    override fun init(context:Context?){
    }

    /**
     * Only the floating room window is closed, and RoomManager is not told to leave.
     */
    override fun leaveRoom() {
        LogUtils.debug("tryCloseRoomFloat");
        RoomFloatHelper.instance.tryClose();
    }

    /**
     * The account logout passes a null callback, so the float window closes without waiting for
     * the logout to finish.
     */
    override fun destroyRoom() {
        LogUtils.debug("onLogout");
        RoomManager.getInstance().logoutAccount(null);
        leaveRoom();
    }

    /**
     * The flag is read before it is reset: if a room was ready (true), entering logs out first,
     * and if it was not (false), it enters directly.
     */
    override fun joinRoom(roomInfo: String, callback: EventBase?) {
        val needLogout: Boolean = RoomManager.getInstance().isRoomReady();
        RoomManager.getInstance().setRoomReady(false);
        this.joinRoomInternal(roomInfo, needLogout, callback)
    }

    /**
     * Despite the name, this only refreshes the current user's info in RoomManager.
     */
    override fun closeRoomPage() {
        LogUtils.debug("onUpdateUserInfo");
        RoomManager.getInstance().refreshCurrentUserInfo();
    }

    /**
     * Unlike joinRoom, the previous ready flag is discarded here, so no logout is requested before
     * creation.
     */
    override fun createAndJoinRoom(roomInfo: String, callback: EventBase?) {
        RoomManager.getInstance().setRoomReady(false);
        RoomManager.getInstance().createAndJoinRoom(roomInfo, Env.getLazyInstance().application,
            object: CreateRoomCallback {
                // The caller's callback receives 0 before navigation, and on error it receives the
                // SDK's error code instead.
                override fun onSuccess(roomId:String?){
                    if(callback != null){
                        callback.post(0)
                    }
                    // The roomId handed to onSuccess may be null and is put into the extra as is.
                    Router.getInstance().build(RouterHelper.getRoomActivityPath()).withString("room_id",roomId).navigation();
                    RoomApi.signIn(3)
                }
                override fun onError(errorCode:Int){
                    if(callback != null){
                        callback.post(errorCode)
                    }
                }
            })
    }

    /**
     * No activity is launched; the room is shown as a floating window over the given activity.
     */
    override fun startRoomActivity(activity: Activity) {
        RoomFloatHelper.instance.show(activity);
    }

    override fun openRoomLink(roomId: String) {
        LogUtils.debug("switchRoom roomId=$roomId");
        // The user's state in the target room decides whether the switch may happen at all.
        RoomApi.getRoomUserState(roomId,object: ApiCallback<RoomStateInfo>() {
            override fun onSuccess(result: RoomStateInfo){
                val roomInfo = result.getRoomInfo()
                // If the response has no room info, nothing happens and no toast is shown.
                if(roomInfo != null) {
                    // A black flag of 1 blocks the join with a toast, before any state is copied
                    // or the current room is left.
                    if (result.getBlackFlag() == 1) {
                        ToastUtils.show(Env.getLazyInstance().application, "你已被拉黑，不能加入该房间");
                        return;
                    }
                    // These copies make sure the JSON built after logout carries the user's flags,
                    // room state and role.
                    roomInfo.setBlackFlag(result.getBlackFlag())
                    roomInfo.setShutFlag(result.getShutFlag())
                    roomInfo.setFollowStatus(result.getFollowStatus())
                    roomInfo.setRoomInvisibleState(result.getRoomState())
                    roomInfo.setRole(result.getRole())

                    // leave the current room first, then join the new one
                    RoomManager.getInstance().logoutRoom(object : EventBase() {
                        override fun onEvent(error:Int,msg:String?,arg2: Any?){
                            // If logout fails with a non-zero error, the switch stops silently and
                            // the user stays where they are.
                            if(error == 0) {
                                val strRoomInfo = JsonUtils.toJson2(roomInfo)
                                // needLogout is false because logoutRoom has already left the
                                // previous room.
                                joinRoomInternal(strRoomInfo,false, null)
                            }
                        }
                    })
                }
            }

            // A non-empty server message is shown as is, and otherwise a fixed network-error text
            // is shown.
            override fun onError(errorCode: Int,errMsg : String?){
                if(!TextUtils.isEmpty(errMsg)){
                    ToastUtils.show(Env.getLazyInstance().application, errMsg);
                }else{
                    ToastUtils.show(Env.getLazyInstance().application, "网络异常，请点击重试");
                }
            }
        })
    }

    /**
     * Receives whatever string its callers pass (the room-info JSON from openRoomLink or the
     * string from joinRoom) and forwards it unchanged to RoomManager.enterRoom.
     */
    private fun joinRoomInternal(roomId: String, needLogout:Boolean, callback: EventBase?) {
        RoomManager.getInstance().enterRoom(roomId, Env.getLazyInstance().application, needLogout, object: RoomInfoCallback {
            override fun onSuccess(roomId: String) {
                Router.getInstance().build(RouterHelper.getRoomActivityPath()).withString("room_id", roomId).navigation();
                RoomApi.signIn(3)
            }

            // A failed entry is reported only by a log line and a toast, and no caller callback is
            // notified.
            override fun onError(code: Int) {
                LogUtils.debug("joinRoom fail code=$code");
                ToastUtils.show(Env.getLazyInstance().application, "房间加入失败");
            }
        })
    }

    /**
     * These three calls only forward roomId and uid, room first, to the matching RoomManager
     * stream notification.
     */
    override fun updateRoomState(uid: Long, roomId: Long) {
        RoomManager.getInstance().notifyStreamRemoved(roomId, uid);
    }

    override fun updateUserState(uid: Long, roomId:Long) {
    RoomManager.getInstance().notifyStreamUpdated(roomId, uid);
    }

    override fun updateSeatState(uid: Long, roomId: Long) {
        RoomManager.getInstance().notifyStreamAdded(roomId, uid);
    }

    /**
     * This only asks RoomManager to sync the local user data.
     */
    override fun clearRoomData() {
        RoomManager.getInstance().syncLocalUserData();
    }

    override fun refreshRoomInfo() {
        // The account login passes a null callback, so the outcome is not observed here.
        RoomManager.getInstance().loginAccount(null);
    }

}
