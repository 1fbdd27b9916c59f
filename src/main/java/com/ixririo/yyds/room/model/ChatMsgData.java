/*
 * Mutable chat-list entry. type picks one of the TYPE_ constants and defaults to TYPE_MSG,
 * sendStatus picks one of the STATUS_ constants, and the other fields carry sender, text, receiver
 * and gift details.
 */
package com.ixririo.yyds.room.model;

public class ChatMsgData {

    public static final int TYPE_STATEMENT = 0;
    public static final int TYPE_MSG = 1;
    public static final int TYPE_ENTER = 2;
    public static final int TYPE_GIFT_SINGLE = 3;
    public static final int TYPE_GIFT_MULTI = 4;
    public static final int TYPE_EXIT = 5;
    public static final int TYPE_TIPS = 6;

    /**
     * 发送中
     */
    public static final int STATUS_SENDING = 0;
    /**
     * 发送失败
     */
    public static final int STATUS_SEND_FAIL = 1;
    /**
     * 发送成功
     */
    public static final int STATUS_SEND_SUCCESS = 2;

    /**
     * Starts at 0, which is STATUS_SENDING, until a caller sets it.
     */
    public int sendStatus;

    public int type = TYPE_MSG;

    public String userId;

    public int privilegeId;

    public String name;

    public String msg;

    public String receiver;

    public int receiverCount;

    public String gift;

    public String giftIcon;

    public int giftCount;

    public String sender;

    public String dressBubble;
}
