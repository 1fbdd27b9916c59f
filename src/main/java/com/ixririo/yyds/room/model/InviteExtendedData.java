/*
 * Gson payload for seat invitations and seat applications, holding inviter and invitee identity
 * and decoration fields, a call id, the target seat and the previous seat. The status and
 * invalid_reason codes arrive as plain ints. The nested InvitationStatus and InvalidReason enums
 * turn these codes into constants through their getStatus lookups, which return null for unknown
 * codes. inviteType and preSeatIndex are exposed without @SerializedName, so their JSON keys are
 * the field names themselves. preSeatIndex starts at -1 on construction.
 */
package com.ixririo.yyds.room.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteExtendedData {

    /**
     * 邀请上麦
     */
    public static final int INVITE_TYPE_INVITE = 0;

    /**
     * 申请上麦
     */
    public static final int INVITE_TYPE_APPLY = 1;

    /**
     * 邀请相关信息：邀请者、被邀请者、邀请id等
     */
    @Expose
    @SerializedName("inviter_id")
    public String inviterID;//邀请者id
    @Expose
    @SerializedName("inviter_name")
    public String inviterName;//邀请者名称
    @Expose
    @SerializedName("inviter_avatar")
    public String inviterAvatar;//邀请者avatar
    @Expose
    @SerializedName("inviter_dress_avatar")
    public String inviterDressAvatar;//邀请者头像边框
    @Expose
    @SerializedName("inviter_dress_waves")
    public String inviterDressWaves;//邀请者波纹
    @Expose
    @SerializedName("invitee_id")
    public String inviteeID;//被邀请者id
    @Expose
    @SerializedName("invitee_name")
    public String inviteeName;//被邀请者名称
    @Expose
    @SerializedName("invitee_avatar")
    public String inviteeAvatar;//被邀请者avatar
    @Expose
    @SerializedName("invitee_dress_avatar")
    public String inviteeDressAvatar;//被邀请者头像边框
    @Expose
    @SerializedName("invitee_dress_waves")
    public String inviteeDressWaves;//被邀请者波纹
    @Expose
    @SerializedName("call_id")
    public String callID;//邀请callID

    /**
     *  邀请操作的返回结果(主播接受/拒绝等)
     */
    @Expose
    @SerializedName("status")
    public int status;
    /**
     * The field is named reason but maps the invalid_reason key. InvalidReason.getStatus(reason)
     * converts it and gives null for any code outside 0 to 7.
     */
    @Expose
    @SerializedName("invalid_reason")
    public int reason;

    /**
     * 邀请上麦：0，申请上麦：1
     */
    @Expose
    public int inviteType;

    /**
     * 邀请麦位
     */
    @Expose
    @SerializedName("seat_index")
    public int seatIndex;

    /**
     * 上一个麦位
     */
    @Expose
    public int preSeatIndex = -1;

    /**
     * 操作的返回结果(主播接受/拒绝等)
     */
    public enum InvitationStatus {
        /**
         * 未确认
         */
        INVITATION_STATUS_NOT_DETERMINED(0),
        /**
         * 已接受
         */
        INVITATION_STATUS_ACCEPTED(1),
        /**
         * 已拒绝
         */
        INVITATION_STATUS_REJECTED(2),
        /**
         * 已取消
         */
        INVITATION_STATUS_CANCELLED(3),
        /**
         * 已失败
         */
        INVITATION_STATUS_FAILED(4);


        /**
         * Numeric code that getStatus compares input against. The codes run 0 to 4 in declaration
         * order.
         */
        public int status;

        /**
         * Stores the code written in each constant's declaration.
         */
        InvitationStatus(int status) {
            this.status = status;
        }

        /**
         * Walks an if-chain from NOT_DETERMINED to FAILED and returns the constant whose code
         * equals value, so getStatus(2) gives INVITATION_STATUS_REJECTED. Callers need a null
         * check, because an unmatched code such as 9 returns null instead of throwing.
         */
        public static InvitationStatus getStatus(int value) {
            try {
                if (InvitationStatus.INVITATION_STATUS_NOT_DETERMINED.status == value) {
                    return InvitationStatus.INVITATION_STATUS_NOT_DETERMINED;
                } else if (InvitationStatus.INVITATION_STATUS_ACCEPTED.status == value) {
                    return InvitationStatus.INVITATION_STATUS_ACCEPTED;
                } else if (InvitationStatus.INVITATION_STATUS_REJECTED.status == value) {
                    return InvitationStatus.INVITATION_STATUS_REJECTED;
                } else if (InvitationStatus.INVITATION_STATUS_CANCELLED.status == value) {
                    return InvitationStatus.INVITATION_STATUS_CANCELLED;
                } else {
                    // This last link matches code 4, and any value outside 0 to 4, for example -1,
                    // ends here as null.
                    return InvitationStatus.INVITATION_STATUS_FAILED.status == value ? InvitationStatus.INVITATION_STATUS_FAILED : null;
                }
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }

    /**
     * 操作失败的原因
     */
    public enum InvalidReason {
        /**
         * 无原因
         */
        INVALID_REASON_NONE(0),
        /**
         * 麦位已被占
         */
        INVALID_REASON_SEAT_ALREADY_OCCUPIED(1),
        /**
         * 麦位已被关闭
         */
        INVALID_REASON_SEAT_CLOSED(2),
        /**
         * 被邀请者拒绝
         */
        INVALID_REASON_INVITE_REJECTED(3),
        /**
         * 被邀请者已占麦
         */
        INVALID_REASON_USER_ALREADY_OCCUPIED(4),
        /**
         * 被邀请者已浮窗
         */
        INVALID_REASON_FLOAT_MODEL(5),
        /**
         * 已申请麦位
         */
        INVALID_REASON_SEAT_ALREADY_APPLY(6),
        /**
         * 被邀请者已在麦位
         */
        INVALID_REASON_USER_ALREADY_IN_SEAT(7);

        /**
         * Numeric code that getStatus compares input against. The codes run 0 to 7 in declaration
         * order.
         */
        public int reason;

        InvalidReason(int reason) {
            this.reason = reason;
        }

        /**
         * Looks up a reason code the same way InvitationStatus.getStatus does. For example, 5
         * returns INVALID_REASON_FLOAT_MODEL and 8 returns null.
         */
        public static InvalidReason getStatus(int value) {
            try {
                if (InvalidReason.INVALID_REASON_NONE.reason == value) {
                    return InvalidReason.INVALID_REASON_NONE;
                } else if (InvalidReason.INVALID_REASON_SEAT_ALREADY_OCCUPIED.reason == value) {
                    return InvalidReason.INVALID_REASON_SEAT_ALREADY_OCCUPIED;
                } else if (InvalidReason.INVALID_REASON_SEAT_CLOSED.reason == value) {
                    return InvalidReason.INVALID_REASON_SEAT_CLOSED;
                } else if (InvalidReason.INVALID_REASON_INVITE_REJECTED.reason == value) {
                    return InvalidReason.INVALID_REASON_INVITE_REJECTED;
                } else if (InvalidReason.INVALID_REASON_USER_ALREADY_OCCUPIED.reason == value) {
                    return InvalidReason.INVALID_REASON_USER_ALREADY_OCCUPIED;
                } else if (InvalidReason.INVALID_REASON_FLOAT_MODEL.reason == value) {
                    return InvalidReason.INVALID_REASON_FLOAT_MODEL;
                } else if (InvalidReason.INVALID_REASON_SEAT_ALREADY_APPLY.reason == value) {
                    return InvalidReason.INVALID_REASON_SEAT_ALREADY_APPLY;
                } else {
                    // This final check covers code 7, and anything else falls through to null.
                    return InvalidReason.INVALID_REASON_USER_ALREADY_IN_SEAT.reason == value ? InvalidReason.INVALID_REASON_USER_ALREADY_IN_SEAT : null;
                }
            } catch (Exception e) {
                throw new RuntimeException("The enumeration cannot be found");
            }
        }
    }
}
