/*
 * Wraps room, member, gift and ranking endpoints as static methods that each build a request body
 * from their arguments, send one request through OkNet and report the outcome to an ApiCallback.
 * Most methods enqueue a NetSimpleCallback whose onResponse forwards getData() and whose onFailure
 * forwards the failure's code and message. getGiftList, queryRoomList, getRoomRoleList and
 * getRoomUserList instead go through an RxJava observable adapter and turn any Throwable into a
 * NetFailResponse with translate, so callers see the same code and message pair either way. No
 * fields are shared between calls and no call order is required; every network method that takes a
 * callback checks it for null, so a null callback still sends the request but drops the
 * notification.
 */
package app.room;

import androidx.annotation.NonNull;

import com.fenvalor.oknet.INetCallback;
import com.fenvalor.oknet.NetFailResponse;
import com.fenvalor.oknet.NetResponse;
import com.fenvalor.oknet.OkNet;
import com.fenvalor.oknet.adapter.rxjava3.RxWorkerAdapterFactory;
import com.fenvalor.oknet.body.NetRequestBody;
import com.ixririo.yyds.room.model.DressInfoModel;
import com.ixririo.yyds.room.model.EmptyModel;
import com.ixririo.yyds.room.model.GiftListModel;
import com.ixririo.yyds.room.model.HeartbeatRespInfo;
import com.ixririo.yyds.room.model.RoomFollowBean;
import com.ixririo.yyds.room.model.RoomHotValueInfo;
import com.ixririo.yyds.room.model.RoomInfo;
import com.ixririo.yyds.room.model.RoomStateInfo;
import com.ixririo.yyds.room.model.RoomUserDetailBean;
import com.ixririo.yyds.room.model.RoomUserInfo;
import com.ixririo.yyds.room.model.RoomUserInfoExt;
import com.ixririo.yyds.room.model.RoomUserListInfo;
import com.ixririo.yyds.room.model.RoomUserListInfoExt;
import com.ixririo.yyds.room.model.TokenInfo;
import com.ixririo.yyds.room.model.UserBalanceInfo;

import java.util.List;

import app.net.ApiCallback;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no fields, so each method is self-contained and the anonymous callbacks it creates capture
 * only that method's own parameters.
 */
public class RoomApi {

    /**
     * Posts a footprint for toUserId in roomId, with footType sent unchanged as an int; the server
     * data is read as a String and handed to onSuccess as is.
     */
    public static void addFootprint(String roomId, String toUserId, int footType, ApiCallback<String> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("toUserId", toUserId)
                .param("roomId", roomId)
                .param("footType", footType);
        // The URL here has no leading slash, like those in getDressList, signIn and setUserFollow,
        // while the /live/room and /member paths start with one, so OkNet receives the two forms
        // as written.
        OkNet.Companion.newRequest(String.class)
                .setMethod("POST")
                .setBody(body)
                .setUrl("add/footprint/info")
                .enqueue(new INetCallback.NetSimpleCallback<String>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<String> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        // super.onFailure runs before the caller is told, so whatever the base
                        // NetSimpleCallback does with a failure happens for every enqueued request
                        // in this class, even when callback is null.
                        super.onFailure(response);
                        if (callback != null) {
                            // Only the code and message are passed on; the NetFailResponse object
                            // itself never reaches the caller.
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * blackListFlag is always sent as true, so this method has no argument that could send false;
     * the caller receives the server's Boolean data.
     */
    public static void operateBlacklist(String userId, String roomId, ApiCallback<Boolean> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("userId", userId)
                .param("blackListFlag", true);
        OkNet.Companion.newRequest(Boolean.class)
                .setMethod("POST")
                .setUrl("/live/room/blacklist/operate")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<Boolean> response) {
                        // Unlike addFootprint and clearUserGifts, the success path here also calls
                        // the base handler before the caller is told.
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * The boolean is mapped to a number before sending: isAdd true posts role=2, false posts
     * role=0, so setRoomManager(u, r, false, cb) sends role=0 and no other role value can be sent
     * through this method.
     */
    public static void setRoomManager(String userId, String roomId, boolean isAdd, ApiCallback<Boolean> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("userId", userId)
                .param("role", isAdd ? 2 : 0);
        OkNet.Companion.newRequest(Boolean.class)
                .setMethod("POST")
                .setUrl("/live/room/manager/operate")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<Boolean> response) {
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike setRoomManager, isAdd is sent unchanged as the boolean shutUpFlag rather than mapped
     * to a number; both success and failure call the base handlers before the caller.
     */
    public static void setUserShutUp(String userId, String roomId, boolean isAdd, ApiCallback<Boolean> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("userId", userId)
                .param("shutUpFlag", isAdd);
        OkNet.Companion.newRequest(Boolean.class)
                .setMethod("POST")
                .setUrl("/live/room/shut/operate")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<Boolean> response) {
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * isAdd is sent under the key clearAll, and no user id is sent, so the request names only the
     * room; success delivers the server data as a String without calling the base onResponse.
     */
    public static void clearUserGifts(String roomId, boolean isAdd, ApiCallback<String> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("clearAll", isAdd);
        OkNet.Companion.newRequest(String.class)
                .setMethod("POST")
                .setUrl("/live/room/user/gift/clear")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<String>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<String> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    // Intentionally does nothing.
    public static void fetchEmptyModel(String roomId, @Nullable ApiCallback<EmptyModel> callback) {
    }

    /**
     * Requests one page of the daily ranking. The argument order is pageNum then pageSize, the
     * reverse of queryRoomList, getRoomRoleList and getRoomUserList. Swapping two int arguments
     * still compiles, so check call sites when editing any of them.
     */
    public static void getDailyRanking(String roomId, int pageNum, int pageSize, int rankingType, ApiCallback<RoomUserListInfoExt> callback) {
        // Built with jsonBody() even though the method is GET, as in getRoomHotValue,
        // getRoomUserCount, getWeeklyRanking and getDressList. The params are written pageSize
        // before pageNum, but each value is bound to its own key, so that order does not change
        // which number the server sees under each name.
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("roomId", roomId)
                .param("pageSize", pageSize)
                .param("pageNum", pageNum)
                .param("rankingType", rankingType);

        // The page arrives as one RoomUserListInfoExt object, so the caller gets the whole wrapper
        // in onSuccess and reads the entries from it.
        OkNet.Companion.newRequest(RoomUserListInfoExt.class)
                .setMethod("GET")
                .setUrl("/live/room/user/daily/ranking")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<RoomUserListInfoExt>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<RoomUserListInfoExt> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * No body and no setMethod are set, so the HTTP method is whatever the request builder uses by
     * default, and the only input is the URL.
     */
    public static void getGiftList(@Nullable ApiCallback<GiftListModel> callback) {
        OkNet.Companion.newRequest(GiftListModel.class)
                .setUrl("/live/room/gift/list")
                .adapter(RxWorkerAdapterFactory.Companion.createObservableAdapter(null, true))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<NetResponse<GiftListModel>>() {
                    @Override
                    public void accept(NetResponse<GiftListModel> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // translate converts the Throwable into the same NetFailResponse shape the
                        // enqueue-based methods receive, so callers handle errors from both styles
                        // with one onError.
                        NetFailResponse response = NetFailResponse.Companion.translate(throwable);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends only roomId and expects a single RoomHotValueInfo; only the failure path calls the
     * base handler before the caller.
     */
    public static void getRoomHotValue(String roomId, ApiCallback<RoomHotValueInfo> callback) {
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("roomId", roomId);
        OkNet.Companion.newRequest(RoomHotValueInfo.class)
                .setMethod("GET")
                .setUrl("/live/room/hot")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<RoomHotValueInfo>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<RoomHotValueInfo> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Lists rooms of the given type one page at a time, with pageSize before pageNum in the
     * signature; newListRequest makes getData() a List<RoomInfo> rather than one object.
     */
    public static void queryRoomList(final int type, final int pageSize, final int pageNum, @NotNull final ApiCallback<List<RoomInfo>> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("type", type)
                .param("pageSize", pageSize)
                .param("pageNum", pageNum);
        OkNet.Companion.newListRequest(RoomInfo.class)
                .setBody(body)
                .setMethod("GET")
                .setUrl("/live/room/query/list")
                .adapter(RxWorkerAdapterFactory.Companion.createObservableAdapter(null, true))
                .subscribe(new Consumer<NetResponse<List<RoomInfo>>>() {
                    @Override
                    public void accept(NetResponse<List<RoomInfo>> response) {
                        // callback is annotated @NotNull yet still checked, so a null passed from
                        // Java only skips delivery instead of throwing.
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        NetFailResponse response = NetFailResponse.Companion.translate(throwable);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a page of users with roles in the room. The signature order is pageSize then
     * pageNum, the reverse of getDailyRanking and getWeeklyRanking.
     */
    public static void getRoomRoleList(final String roomId, final int pageSize, final int pageNum, @Nullable final ApiCallback<List<RoomUserInfo>> callback) {
        // The keys are written pageNum then pageSize, but each takes the parameter of the same
        // name, so getRoomRoleList(id, 20, 1, cb) asks for page 1 with 20 entries.
        NetRequestBody params = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize);
        // newListRequest gives a List<RoomUserInfo> on success, the same element and list type
        // getUserGiftValues delivers.
        OkNet.Companion.newListRequest(RoomUserInfo.class)
                .setBody(params)
                .setMethod("GET")
                .setUrl("/live/room/user/role/list")
                .adapter(RxWorkerAdapterFactory.Companion.createObservableAdapter(null, true))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<NetResponse<List<RoomUserInfo>>>() {
                    @Override
                    public void accept(NetResponse<List<RoomUserInfo>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        NetFailResponse response = NetFailResponse.Companion.translate(throwable);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Uses body() with enqueue for its single roomId parameter, whereas getRoomUserCount sends the
     * same single parameter with jsonBody().
     */
    public static void getRoomUserState(String roomId, ApiCallback<RoomStateInfo> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId);
        OkNet.Companion.newRequest(RoomStateInfo.class)
                .setMethod("GET")
                .setUrl("/live/room/user/state")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<RoomStateInfo>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<RoomStateInfo> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * The count arrives as a boxed Integer, so a caller that unboxes it into an int throws a
     * NullPointerException whenever getData() returns null.
     */
    public static void getRoomUserCount(String roomId, ApiCallback<Integer> callback) {
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("roomId", roomId);
        OkNet.Companion.newRequest(Integer.class)
                .setMethod("GET")
                .setUrl("/live/room/user/count")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<Integer>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<Integer> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests a page of room users. privilegeFlag is passed through unchanged, and the signature
     * order is pageSize then pageNum, as in getRoomRoleList.
     */
    public static void getRoomUserList(final String roomId, final int pageSize, final int pageNum,final int privilegeFlag, @Nullable final ApiCallback<RoomUserListInfo> callback) {
        // Each argument maps straight to its key: getRoomUserList(id, 50, 2, 0, cb) sends
        // pageNum=2, pageSize=50 and privilegeFlag=0.
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("pageNum", pageNum)
                .param("pageSize", pageSize)
                .param("privilegeFlag",privilegeFlag);
        // Unlike getRoomRoleList this uses newRequest, so the page arrives as one RoomUserListInfo
        // object rather than a List, yet it still runs through the io-scheduled Rx chain.
        OkNet.Companion.newRequest(RoomUserListInfo.class)
                .setBody(body)
                .setMethod("GET")
                .setUrl("/live/room/user/list")
                .adapter(RxWorkerAdapterFactory.Companion.createObservableAdapter(null, true))
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<NetResponse<RoomUserListInfo>>() {
                    @Override
                    public void accept(final NetResponse<RoomUserListInfo> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        NetFailResponse response = NetFailResponse.Companion.translate(throwable);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    // Supplies a fixed token locally instead of querying the server.
    public static void getToken(ApiCallback<TokenInfo> callback) {
        // With a null callback nothing happens at all; otherwise onSuccess runs synchronously on
        // the calling thread before getToken returns, with no network round trip.
        if (callback != null) {
            // Each call builds a new TokenInfo with the same duration and token values, so callers
            // get equal but distinct objects and may modify theirs without affecting later calls.
            TokenInfo tokenInfo = new TokenInfo();
            tokenInfo.setTokenDuration(1000000L);
            tokenInfo.setToken("YOUR_RTC_TOKEN");
            callback.onSuccess(tokenInfo);
        }
    }

    /**
     * Queries a member by userId under the /member path rather than /live/room; both success and
     * failure call the base handlers before the caller.
     */
    public static void getUserDetail(String userId, final ApiCallback<RoomUserDetailBean> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("userId", userId);
        OkNet.Companion.newRequest(RoomUserDetailBean.class)
                .setMethod("GET")
                .setUrl("/member/query/detail")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<RoomUserDetailBean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<RoomUserDetailBean> response) {
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        // This failure path also checks response for null, although the parameter
                        // is annotated @NonNull; the other methods check only callback.
                        if (callback != null  && response != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts roomId and the userIds list in one request and delivers the result as a
     * List<RoomUserInfo>. userIds goes through the three-argument param overload with false,
     * whereas giveGift passes destUserIds through the two-argument form.
     */
    public static void getUserGiftValues(String roomId, List<Long> userIds, ApiCallback<List<RoomUserInfo>> callback) {
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("roomId", roomId)
                .param("userIds", userIds, false);
        OkNet.Companion.newListRequest(RoomUserInfo.class)
                .setMethod("POST")
                .setUrl("/live/room/user/gift/value")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<List<RoomUserInfo>>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<List<RoomUserInfo>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Requests one page of the weekly ranking with the same argument order as getDailyRanking,
     * pageNum before pageSize. Unlike getDailyRanking, the result is a plain list rather than a
     * wrapper model.
     */
    public static void getWeeklyRanking(String roomId, int pageNum, int pageSize, int rankingType, ApiCallback<List<RoomUserInfoExt>> callback) {
        // Sends the same four keys as getDailyRanking; only the URL and the list-shaped result
        // differ, so the two requests stay parallel in what they send.
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("roomId", roomId)
                .param("pageSize", pageSize)
                .param("pageNum", pageNum)
                .param("rankingType", rankingType);
        OkNet.Companion.newListRequest(RoomUserInfoExt.class)
                .setMethod("GET")
                .setUrl("/live/room/user/weekly/ranking")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<List<RoomUserInfoExt>>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<List<RoomUserInfoExt>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });


    }

    // Intentionally does nothing.
    public static void fetchHeartbeat(String roomId, ApiCallback<HeartbeatRespInfo> callback) {
    }

    // Intentionally does nothing.
    public static void fetchStatus(String roomId, @Nullable ApiCallback<String> callback) {
    }

    /**
     * The ThisUserId argument is sent under the key customerId, together with adornType; the
     * request is a GET with jsonBody() and a URL without a leading slash.
     */
    public static void getDressList(int adornType, String ThisUserId, ApiCallback<List<DressInfoModel>> callback) {
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("customerId", ThisUserId)
                .param("adornType", adornType);
        OkNet.Companion.newListRequest(DressInfoModel.class)
                .setMethod("GET")
                .setBody(body)
                .setUrl("query/myadorn/info")
                .enqueue(new INetCallback.NetSimpleCallback<List<DressInfoModel>>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<List<DressInfoModel>> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });


    }

    /**
     * No body is set, so the request names no user and carries only the URL; the single
     * UserBalanceInfo result is passed on without calling the base onResponse.
     */
    public static void getUserBalance(ApiCallback<UserBalanceInfo> callback) {
        OkNet.Companion.newRequest(UserBalanceInfo.class)
                .setMethod("GET")
                .setUrl("/member/query/user/balance")
                .enqueue(new INetCallback.NetSimpleCallback<UserBalanceInfo>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<UserBalanceInfo> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });


    }

    /**
     * followStatus is sent unchanged as an int, and the server's RoomFollowBean is delivered after
     * the base onResponse has run.
     */
    public static void setRoomFollow(String roomId, int followStatus, ApiCallback<RoomFollowBean> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("roomId", roomId)
                .param("followStatus", followStatus);
        OkNet.Companion.newRequest(RoomFollowBean.class)
                .setMethod("POST")
                .setUrl("/live/room/attention")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<RoomFollowBean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<RoomFollowBean> response) {
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });


    }

    /**
     * Sends giftId, giftCount and knapsackFlag together with the room and the whole destUserIds
     * list in one request, so several recipients still take one call; the Boolean data is passed
     * on after the base onResponse.
     */
    public static void giveGift(
        String roomId,
        int giftId,
        List<Long> destUserIds,
        int giftCount,
        boolean knapsackFlag,
        final ApiCallback<Boolean> callback
    ) {
        NetRequestBody body = NetRequestBody.Companion.jsonBody()
                .param("giftId", giftId)
                .param("roomId", roomId)
                .param("destUserIds", destUserIds)
                .param("giftCount", giftCount)
                .param("knapsackFlag", knapsackFlag);

        OkNet.Companion.newRequest(Boolean.class)
                .setMethod("POST")
                .setUrl("/live/room/gift/give")
                .setBody(body)
                .enqueue(new INetCallback.NetSimpleCallback<Boolean>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<Boolean> response) {
                        super.onResponse(response);
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Has no callback parameter: onResponse is empty and a failure goes only to the base
     * onFailure, so callers cannot learn from this method whether the request succeeded.
     */
    public static void signIn(int sourceType) {
        NetRequestBody body = NetRequestBody.Companion.body()
            .param("sourceType", sourceType);

        OkNet.Companion.newRequest(EmptyModel.class)
            .setMethod("POST")
            .setBody(body)
            .setUrl("points/sign")
            .enqueue(new INetCallback.NetSimpleCallback<EmptyModel>() {
                @Override
                public void onResponse(@NonNull NetResponse<EmptyModel> response) {
                }

                @Override
                public void onFailure(@NonNull NetFailResponse response) {
                    super.onFailure(response);
                }
            });
    }

    /**
     * isFollow true sends optType "follow" and false sends "notfollow"; attentionType is always 1,
     * and memberID is sent under the key toUserId.
     */
    public static void setUserFollow(boolean isFollow, String memberID, final ApiCallback<EmptyModel> callback) {
        NetRequestBody body = NetRequestBody.Companion.body()
                .param("toUserId", memberID)
                .param("optType", isFollow ? "follow" : "notfollow")
                .param("attentionType", 1);
        OkNet.Companion.newRequest(EmptyModel.class)
                .setMethod("POST")
                .setBody(body)
                .setUrl("update/user/follow")
                .enqueue(new INetCallback.NetSimpleCallback<EmptyModel>() {
                    @Override
                    public void onResponse(@NonNull NetResponse<EmptyModel> response) {
                        if (callback != null) {
                            // Success hands over a new EmptyModel instead of response.getData(),
                            // so the caller learns only that the request succeeded, never what the
                            // server returned.
                            callback.onSuccess(new EmptyModel());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull NetFailResponse response) {
                        super.onFailure(response);
                        if (callback != null) {
                            callback.onError(response.getCode(), response.getMsg());
                        }
                    }
                });

    }
}
