package im.zego.zim.enums;

/**
 * Error code enumeration
 */
public enum ZIMErrorCode {
    /**
     * There is no error
     */
    SUCCESS(0),
    /**
     * An unknown error occurred
     */
    FAILED(1),

    /**
     * The parameter is invalid
     */
    PARAM_INVALID(6000001),

    /**
     * Init was not performed
     */
    NO_INIT(6000002),

    /**
     * AppID is invalid
     */
    INVALID_APPID(6000003),

    /**
     * The client calls the server frequently, trigger client-side call frequency protection
     */
    TRIGGER_SDK_FREQUENCY_LIMIT(6000004),

    /**
     * Trigger server frequency protection
     */
    TRIGGER_SERVER_FREQUENCY_LIMIT(6000005),

    /**
     * Failed to switch server
     */
    SWITCH_SERVER_ERROR(6000006),

    /**
     * The IM server of ZEGO has an error
     */
    IM_SERVER_ERROR(6000007),

    /**
     * ZEGO database error
     */
    DATABASE_ERROR(6000008),

    /**
     * ZEGO IM server connection disconnected
     */
    IM_SERVER_DISCONNECT(6000009),

    /**
     * Failed to upload logs
     */
    UPLOAD_LOG_FAILED(6000010),

    /**
     * User does not exist
     */
    USER_NOT_EXIST(6000011),
    /**
     * The number of users queried at a time exceeds the limit
     */
    USER_INFO_QUERIED_LIMIT(6000012),
    /**
     * This API is not supported temporarily
     */
    UNSUPPORTED_REQUEST(6000013),
    /**
     * The number of dau has reached the limit
     */
    EXCEED_DAU_LIMIT(6000015),
    /**
     * The number of mau exceed limit
     */
    EXCEED_MAU_LIMIT(6000016),


    /**
     * network all common errors;
     */
    NETWORK_COMMON_ERROR(6000101),
    /**
     * Http The request timed out
     */
    NETWORK_SERVER_ERROR_REQUEST_TIMEOUT(6000105),
    /**
     * line server or Signaling server
     */
    NETWORK_SERVER_ERROR(6000102),
    /**
     * Token is invalid
     */
    TOKEN_INVALID(6000103),
    /**
     * The network is broken
     */
    NETWORK_ERROR(6000104),
    /**
     * Token is invalid, or token has expired
     */
    TOKEN_EXPIRED(6000106),
    /**
     * Token version error
     */
    TOKEN_VERSION_ERROR(6000107),
    /**
     * The expiration time of parameters is too short
     */
    TOKEN_TIME_IS_TOO_SHORT(6000108),

    /**
     * user all have been logged in;
     */
    USER_HAS_ALREADY_LOGGED(6000111),
    /**
     * The user is not logged in;
     */
    USER_IS_NOT_LOGGED(6000121),
    /**
     * User has logged out;
     */
    USER_HAS_ALREADY_LOGGED_OUT(6000122),


    /**
     * The user is offline, If you need to send messages to the user, please use callback push
     */
    USER_OFFLINE(6000123),

    /**
     * message all Public errors;
     */
    MESSAGE_COMMON_ERROR(6000201),

    /**
     * IM server Send a message error
     */
    MESSAGE_SERVER_ERROR(6000202),

    /**
     * Failed to send message
     */
    SEND_MESSAGE_FAILED(6000203),

    /**
     * The corresponding object does not exist, such as in a room
     */
    TARGET_DOES_NOT_EXIST(6000204),


    /**
     * documents all Public errors;
     */
    FILE_ERROR(6000210),


    /**
     * The file does not exist
     */
    FILE_NOT_EXIST(6000211),


    /**
     * The file server returned an error. Please retry later
     */
    FILE_SERVER_ERROR(6000212),


    /**
     * The file type is not supported
     */
    FILE_TYPE_UNSUPPORTED(6000213),


    /**
     * The size of the file is incorrect, the file size exceeds the limit, or the size is 0
     */
    FILE_SIZE_INVALID(6000214),


    /**
     * The duration of the file is incorrect
     */
    FILE_DURATION_INVALID(6000215),


    /**
     * File upload permission denial
     */
    FILE_PERMISSION_DENIED(6000216),


    /**
     * File download failed;
     */
    FILE_DOWNLOAD_FAILED(6000217),


    /**
     * The file download restriction has been reached
     */
    FILE_DOWNLOAD_LIMIT(6000218),


    /**
     * File download address does not exist;
     */
    FILE_DOWNLOAD_URL_NOT_FOUND(6000219),
    /**
     * HTTP request server is abnormal, please contact the ZEGO technical support
     */
    DOWNLOAD_HTTP_REQUEST_SERVER_ERROR(6000220),
    /** 
     * Review rejected	Moderation failure
     * This message type is illegal
     */
    AUDIT_REJECTED(6000221),

    /**
     * Review failed	Audit error
     * Audit server error
     */
    AUDIT_FAILED(6000222),


    /**
     * Send review custom data first, and then send failed notice Review failed and do not deliver
     */
    AUDIT_CUSTOM_SENT_REJECTED(6000230),


    /**
     * Call related general error report
     */
    CALL_ERROR(6000270),

    /**
     * Call cancellation general error report
     */
    CANCEL_CALL_ERROR(6000271),

    /**
     * Call signaling server returns an error
     */
    CALL_SERVER_ERROR(6000272),

    /**
     * Caller error
     */
    NOT_INVITOR(6000273),

    /**
     * You are not the invitee
     */
    NOT_INVITEE(6000274),

    /**
     * The call already exists. No more calls can be initiated
     */
    CALL_ALREADY_EXISTS(6000275),

    /**
     * The call does not exist and cannot be accepted/rejected
     */
    CALL_DOES_NOT_EXIST(6000276),

    /**
     * Call cancelled because the Callee ID does not exist
     */
    CALL_INVITE_USER_DOES_NOT_EXIST(6000281),


    /**
     * room all Public errors;
     */
    ROOM_COMMON_ERROR(6000301),

    /**
     * IM server Create a chat room failed
     */
    ROOM_SERVER_ERROR(6000302),

    /**
     * Failed to create room
     */
    CREATE_ROOM_ERROR(6000303),


    /**
     * Failed to join room
     */
    JOIN_ROOM_ERROR(6000304),


    /**
     * Failed to leave room
     */
    LEAVE_ROOM_ERROR(6000306),


    /**
     * The user is already in the room
     */
    USER_IS_ALREADY_IN_THE_ROOM(6000320),


    /**
     * The user is not in this room
     */
    USER_IS_NOT_IN_THE_ROOM(6000321),
    /**
     * The room does not exist
     */
    ROOM_DOES_NOT_EXIST(6000322),
    /**
     * The corresponding room already exists
     */
    THE_ROOM_ALREADY_EXISTS(6000323),
    /**
     * The number of rooms created has reached limit
     */
    THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT(6000324),
    /**
     * The number of rooms joined has reached limit
     */
    THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT(6000325),
    /**
     * The room is connecting
     */
    THE_ROOM_IS_CONNECTING(6000326),

    /**
     * Room Attribute Error
     */
    ROOM_ATTRIBUTES_COMMON_ERROR(6000330),
    /**
     * Room attribute setting content/query content failed
     */
    ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY(6000331),
    /**
     * Room attribute operation partial failure
     */
    ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY(6000332),
    /**
     * Failed to query room properties
     */
    ROOM_ATTRIBUTES_QUERY_FAILED(6000333),
    /**
     * The number of room attributes has reached the limit
     */
    THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT(6000334),
    /**
     * The length of key exceeds the limit
     */
    THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000335),
    /**
     * The length of value exceeds the limit
     */
    THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000336),
    /**
     * The total length of all attribute values in this room exceeds the limit.
     */
    THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000337),

    /**
     * room member attributes common error
     */
    ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR(6000350),

    /**
     * Total length of member attributes in room exceed limit
     */
     THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000351),

    /**
     * Field length exceeds room member attribute key length limit
     */
     THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT(6000352),

    /**
     * Field length exceeds the number of room member attributes value length limit
     */
     THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000353),

    /**
     * Room attribute operation exceeds the number of room members limit
     */
    THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000357),

    /**
     * The push ID is an invalid value
     */
    PUSH_ID_INVALID(6000401),

    /**
     * Group all Public errors;
     */
    GROUP_COMMON_ERROR(6000501),

    /**
     * IM server group error
     */
    GROUP_SERVER_ERROR(6000502),

    /**
     * Failed to create group
     */
    CREATE_GROUP_ERROR(6000503),

    /**
     * Failed to dismiss group
     */
    DISMISS_GROUP_ERROR(6000504),

    /**
     * Failed to join group
     */
    JOIN_GROUP_ERROR(6000505),

    /**
     * Failed to leave group
     */
    LEAVE_GROUP_ERROR(6000506),

    /**
     * The corresponding user was expelled from the group failed
     */
    KICK_OUT_GROUP_MEMBER_ERROR(6000507),
    /**
     * The corresponding user was invited to join the group failed
     */
    INVITE_USER_INTO_GROUP_ERROR(6000508),

    /**
     * Failed to transfer group
     */
    TRANSFER_OWNER_ERROR(6000509),

    /**
     * Failure to update group information
     */
    UPDATE_GROUP_INFO_ERROR(6000510),
    /**
     * Failure to query group information
     */
    QUERY_GROUP_INFO_ERROR(6000511),
    /**
     * Group attribute setting content/query failed
     */
    GROUP_ATTRIBUTES_OPERATION_FAILED(6000512),
    /**
     * Failure to query group attribute content
     */
    ATTRIBUTES_QUERY_FAILED(6000513),
    /**
     * Failure to update member information
     */
    UPDATE_GROUP_MEMBER_INFO_ERROR(6000514),
    /**
     * Failure to query member information
     */
    QUERY_GROUP_MEMBER_INFO_ERROR(6000515),

    /**
     * Failed to query group list
     */
    QUERY_GROUP_LIST_ERROR(6000516),

    /**
     * Failure to query group member list
     */
    QUERY_GROUP_MEMBER_LIST_ERROR(6000517),


    /**
     * The user is not in this group
     */
    USER_IS_NOT_IN_THE_GROUP(6000521),
    /**
     * The member is already in the group
     */
    MEMBER_IS_ALREADY_IN_THE_GROUP(6000522),
    /**
     * The group does not exist
     */
    DOES_NOT_EXIST(6000523),
    /**
     * The group already exists
     */
    GROUP_ALREADY_EXISTS(6000524),
    /**
     * The group member has reached the limit
     */
    GROUP_MEMBER_HAS_REACHED_LIMIT(6000525),

    /**
     * Failed to query group attribute does not exist
     */
     GROUP_ATTRIBUTE_DOES_NOT_EXIST(6000526),
    /**
     * The group has been dismissed
     */
     GROUP_WITH_DISMISSED(6000527),


    /**
     * Group attribute The number of queues exceeds the limit.
     */
    THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT(6000531),
    /**
     * The key length exceeds the limit
     */
    THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000532),
    /**
     * The length of value exceeds the limit
     */
    THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000533),
    /**
     * Group attribute total length exceed limit
     */
    THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000534),

    /**
     * No authority to perform corresponding operation
     */
    NO_CORRESPONDING_OPERATION_AUTHORITY(6000541),

    /**
     * The group database is abnormal. Please try again later
     */
    GROUP_DATABASE_ERROR(6000542),

    /**
     * Conversation all common errors;
     */
    CONVERSATION_COMMON_ERROR(6000601),

    /**
     * IM server Conversation failed
     */
    CONVERSATION_SERVER_ERROR(6000602),

    /**
     *  The conversation does not exist
     */
    CONVERSATION_DOES_NOT_EXIST(6000603),

    /**
     * List of pinned conversation exceeds limit
     */
    CONVERSATION_PINNED_LIST_REACHED_LIMIT(6000604),


    /**
     * Failed to open database
     */
    OPEN_DATABASE_ERROR(6000701),

    /**
     * Failed to modify database
     */
    MODIFY_DATABASE_ERROR(6000702),

    /**
     * Failed to delete database
     */
    DELETE_DATABASE_ERROR(6000703),

    /**
     * Failed to select database
     */
    SELETE_DATABASE_ERROR(6000704),

    /**
     * Message read failed
     */
    RECEIPT_READ_ERROR(6000277),

    /**
     * The message exceeds the revoke time
     */
    MESSAGE_EXCEEDS_REVOKE_TIME(6000278),

    /**
     * Already revoked messages cannot be revoked repeatedly
     */
    MESSAGE_HAS_BEEN_REVOKED(6000279),

    /**
     * The reaction type already exists.
     */
    MESSAGE_REACTION_TYPE_EXISTED(6000280),

    /**
     * The number of message receivers exceeds the limit.
     */
    MESSAGE_RECEIPT_LIMIT(6000282),

    /**
     * The user is already in another call, which automatically cancels the current user.
     */
    USER_ALREADY_IN_THE_CALL(6000283),
    ;
    /**
     * The numeric code each constant carries, which is separate from its ordinal. Declaration
     * order does not follow these codes: RECEIPT_READ_ERROR (6000277) is declared after
     * SELETE_DATABASE_ERROR (6000704). So ordinal() and compareTo() cannot be used to sort or
     * range-check codes; compare value() instead. Apart from SUCCESS (0) and FAILED (1), codes are
     * grouped by hundreds: 60000xx general, 60001xx network and login, 60002xx message, file,
     * audit and call, 60003xx room, 6000401 push, 60005xx group, 60006xx conversation, 60007xx
     * local database.
     */
    private int value;

    /**
     * Runs once per constant when the enum class is initialised. Each constant needs a value no
     * other constant uses, because getZIMErrorCode returns the first branch whose value matches,
     * so a reused code would make the later constant unreachable by lookup.
     */
    ZIMErrorCode(int value) {
        this.value = value;
    }


    /**
     * Returns the raw code: SUCCESS gives 0, FAILED gives 1 and ROOM_DOES_NOT_EXIST gives 6000322.
     * getZIMErrorCode maps these numbers back to constants.
     */
    public int value() {
        return value;
    }

    /**
     * Maps a raw code to its constant by comparing it against one constant after another. It never
     * returns null: a code that matches no branch, such as 42 or any negative number, comes back
     * as FAILED. Because FAILED also stands for code 1, a caller that receives FAILED cannot tell
     * an explicit 1 from an unrecognised code, so keep the original int if that difference
     * matters. A constant added to the enum becomes reachable here only once a branch for it is
     * added to this chain; until then its code decodes to FAILED.
     */
    public static ZIMErrorCode getZIMErrorCode(int value) {
        try {
            // SUCCESS is tested first, so a 0 returns after a single comparison. Beyond that,
            // branch order only affects the result if two constants share a value, since the first
            // match wins.
            if (SUCCESS.value() == value) {
                return SUCCESS;
            } else if (FAILED.value() == value) {
                return FAILED;
            } else if (PARAM_INVALID.value() == value) {
                return PARAM_INVALID;
            } else if (NO_INIT.value() == value) {
                return NO_INIT;
            } else if (INVALID_APPID.value() == value) {
                return INVALID_APPID;
            } else if (TRIGGER_SDK_FREQUENCY_LIMIT.value() == value) {
                return TRIGGER_SDK_FREQUENCY_LIMIT;
            } else if (TRIGGER_SERVER_FREQUENCY_LIMIT.value() == value) {
                return TRIGGER_SERVER_FREQUENCY_LIMIT;
            } else if (SWITCH_SERVER_ERROR.value() == value) {
                return SWITCH_SERVER_ERROR;
            } else if (IM_SERVER_ERROR.value() == value) {
                return IM_SERVER_ERROR;
            } else if (DATABASE_ERROR.value() == value) {
                return DATABASE_ERROR;
            } else if (IM_SERVER_DISCONNECT.value() == value) {
                return IM_SERVER_DISCONNECT;
            } else if (UPLOAD_LOG_FAILED.value() == value) {
                return UPLOAD_LOG_FAILED;
            }
            // user
            else if (USER_NOT_EXIST.value() == value) {
                return USER_NOT_EXIST;
            } else if (USER_INFO_QUERIED_LIMIT.value() == value) {
                return USER_INFO_QUERIED_LIMIT;
            } else if (UNSUPPORTED_REQUEST.value() == value) {
                return UNSUPPORTED_REQUEST;
            } else if (EXCEED_DAU_LIMIT.value() == value) {
                return EXCEED_DAU_LIMIT;
            } else if (EXCEED_MAU_LIMIT.value() == value) {
                return EXCEED_MAU_LIMIT;
            }
            // network
            else if (NETWORK_COMMON_ERROR.value() == value) {
                return NETWORK_COMMON_ERROR;
            } else if (NETWORK_SERVER_ERROR_REQUEST_TIMEOUT.value() == value) {
                return NETWORK_SERVER_ERROR_REQUEST_TIMEOUT;
            } else if (NETWORK_SERVER_ERROR.value() == value) {
                return NETWORK_SERVER_ERROR;
            } else if (TOKEN_INVALID.value() == value) {
                return TOKEN_INVALID;
            } else if (NETWORK_ERROR.value() == value) {
                return NETWORK_ERROR;
            } else if (TOKEN_EXPIRED.value() == value) {
                return TOKEN_EXPIRED;
            } else if (TOKEN_VERSION_ERROR.value() == value) {
                return TOKEN_VERSION_ERROR;
            } else if (TOKEN_TIME_IS_TOO_SHORT.value() == value) {
                return TOKEN_TIME_IS_TOO_SHORT;
            } else if (USER_HAS_ALREADY_LOGGED.value() == value) {
                return USER_HAS_ALREADY_LOGGED;
            } else if (USER_IS_NOT_LOGGED.value() == value) {
                return USER_IS_NOT_LOGGED;
            } else if (USER_HAS_ALREADY_LOGGED_OUT.value() == value) {
                return USER_HAS_ALREADY_LOGGED_OUT;
            } else if (USER_OFFLINE.value() == value) {
                return USER_OFFLINE;
            }
            // message
            else if (MESSAGE_COMMON_ERROR.value() == value) {
                return MESSAGE_COMMON_ERROR;
            } else if (MESSAGE_SERVER_ERROR.value() == value) {
                return MESSAGE_SERVER_ERROR;
            } else if (SEND_MESSAGE_FAILED.value() == value) {
                return SEND_MESSAGE_FAILED;
            } else if (TARGET_DOES_NOT_EXIST.value() == value) {
                return TARGET_DOES_NOT_EXIST;
            }
            // file
            else if (FILE_ERROR.value() == value) {
                return FILE_ERROR;
            } else if (FILE_NOT_EXIST.value() == value) {
                return FILE_NOT_EXIST;
            } else if (FILE_SERVER_ERROR.value() == value) {
                return FILE_SERVER_ERROR;
            } else if (FILE_TYPE_UNSUPPORTED.value() == value) {
                return FILE_TYPE_UNSUPPORTED;
            } else if (FILE_SIZE_INVALID.value() == value) {
                return FILE_SIZE_INVALID;
            } else if (FILE_DURATION_INVALID.value() == value) {
                return FILE_DURATION_INVALID;
            } else if (FILE_PERMISSION_DENIED.value() == value) {
                return FILE_PERMISSION_DENIED;
            } else if (AUDIT_REJECTED.value() == value) {
                return AUDIT_REJECTED;
            } else if (FILE_DOWNLOAD_FAILED.value() == value) {
                return FILE_DOWNLOAD_FAILED;
            } else if (FILE_DOWNLOAD_LIMIT.value() == value) {
                return FILE_DOWNLOAD_LIMIT;
            } else if (FILE_DOWNLOAD_URL_NOT_FOUND.value() == value) {
                return FILE_DOWNLOAD_URL_NOT_FOUND;
            } else if (DOWNLOAD_HTTP_REQUEST_SERVER_ERROR.value() == value) {
                return DOWNLOAD_HTTP_REQUEST_SERVER_ERROR;
            } else if (AUDIT_FAILED.value() == value) {
                return AUDIT_FAILED;
            } else if (AUDIT_CUSTOM_SENT_REJECTED.value() == value) {
                return AUDIT_CUSTOM_SENT_REJECTED;
            }
            // call
            else if (CALL_ERROR.value() == value) {
                return CALL_ERROR;
            } else if (CANCEL_CALL_ERROR.value() == value) {
                return CANCEL_CALL_ERROR;
            } else if (CALL_SERVER_ERROR.value() == value) {
                return CALL_SERVER_ERROR;
            } else if (NOT_INVITOR.value() == value) {
                return NOT_INVITOR;
            } else if (NOT_INVITEE.value() == value) {
                return NOT_INVITEE;
            } else if (CALL_ALREADY_EXISTS.value() == value) {
                return CALL_ALREADY_EXISTS;
            } else if (CALL_DOES_NOT_EXIST.value() == value) {
                return CALL_DOES_NOT_EXIST;
            }else if (CALL_INVITE_USER_DOES_NOT_EXIST.value() == value) {
                return CALL_INVITE_USER_DOES_NOT_EXIST;
            }
            // room
            else if (ROOM_COMMON_ERROR.value() == value) {
                return ROOM_COMMON_ERROR;
            } else if (ROOM_SERVER_ERROR.value() == value) {
                return ROOM_SERVER_ERROR;
            } else if (CREATE_ROOM_ERROR.value() == value) {
                return CREATE_ROOM_ERROR;
            } else if (JOIN_ROOM_ERROR.value() == value) {
                return JOIN_ROOM_ERROR;
            } else if (LEAVE_ROOM_ERROR.value() == value) {
                return LEAVE_ROOM_ERROR;
            } else if (USER_IS_ALREADY_IN_THE_ROOM.value() == value) {
                return USER_IS_ALREADY_IN_THE_ROOM;
            } else if (USER_IS_NOT_IN_THE_ROOM.value() == value) {
                return USER_IS_NOT_IN_THE_ROOM;
            } else if (ROOM_DOES_NOT_EXIST.value() == value) {
                return ROOM_DOES_NOT_EXIST;
            } else if (THE_ROOM_ALREADY_EXISTS.value() == value) {
                return THE_ROOM_ALREADY_EXISTS;
            } else if (THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT.value() == value) {
                return THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT;
            } else if (THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT.value() == value) {
                return THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT;
            } else if (THE_ROOM_IS_CONNECTING.value() == value) {
                return THE_ROOM_IS_CONNECTING;
            } else if (ROOM_ATTRIBUTES_COMMON_ERROR.value() == value) {
                return ROOM_ATTRIBUTES_COMMON_ERROR;
            } else if (ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value() == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY;
            } else if (ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY.value() == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
            } else if (ROOM_ATTRIBUTES_QUERY_FAILED.value() == value) {
                return ROOM_ATTRIBUTES_QUERY_FAILED;
            }// room attribute
            else if (THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            }//room member attribute
            else if (ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR.value() == value) {
                return ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR;
            } else if (THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            } else if (THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            }
            // push
            else if (PUSH_ID_INVALID.value() == value) {
                return PUSH_ID_INVALID;
            }
            // group
            else if (GROUP_COMMON_ERROR.value() == value) {
                return GROUP_COMMON_ERROR;
            } else if (GROUP_SERVER_ERROR.value() == value) {
                return GROUP_SERVER_ERROR;
            } else if (CREATE_GROUP_ERROR.value() == value) {
                return CREATE_GROUP_ERROR;
            } else if (DISMISS_GROUP_ERROR.value() == value) {
                return DISMISS_GROUP_ERROR;
            } else if (JOIN_GROUP_ERROR.value() == value) {
                return JOIN_GROUP_ERROR;
            } else if (LEAVE_GROUP_ERROR.value() == value) {
                return LEAVE_GROUP_ERROR;
            } else if (KICK_OUT_GROUP_MEMBER_ERROR.value() == value) {
                return KICK_OUT_GROUP_MEMBER_ERROR;
            } else if (INVITE_USER_INTO_GROUP_ERROR.value() == value) {
                return INVITE_USER_INTO_GROUP_ERROR;
            } else if (TRANSFER_OWNER_ERROR.value() == value) {
                return TRANSFER_OWNER_ERROR;
            } else if (UPDATE_GROUP_INFO_ERROR.value() == value) {
                return UPDATE_GROUP_INFO_ERROR;
            } else if (QUERY_GROUP_INFO_ERROR.value() == value) {
                return QUERY_GROUP_INFO_ERROR;
            } else if (GROUP_ATTRIBUTES_OPERATION_FAILED.value() == value) {
                return GROUP_ATTRIBUTES_OPERATION_FAILED;
            } else if (ATTRIBUTES_QUERY_FAILED.value() == value) {
                return ATTRIBUTES_QUERY_FAILED;
            } else if (UPDATE_GROUP_MEMBER_INFO_ERROR.value() == value) {
                return UPDATE_GROUP_MEMBER_INFO_ERROR;
            } else if (QUERY_GROUP_MEMBER_INFO_ERROR.value() == value) {
                return QUERY_GROUP_MEMBER_INFO_ERROR;
            } else if (QUERY_GROUP_LIST_ERROR.value() == value) {
                return QUERY_GROUP_LIST_ERROR;
            } else if (QUERY_GROUP_MEMBER_LIST_ERROR.value() == value) {
                return QUERY_GROUP_MEMBER_LIST_ERROR;
            } else if (USER_IS_NOT_IN_THE_GROUP.value() == value) {
                return USER_IS_NOT_IN_THE_GROUP;
            } else if (MEMBER_IS_ALREADY_IN_THE_GROUP.value() == value) {
                return MEMBER_IS_ALREADY_IN_THE_GROUP;
            } else if (DOES_NOT_EXIST.value() == value) {
                return DOES_NOT_EXIST;
            } else if (GROUP_ALREADY_EXISTS.value() == value) {
                return GROUP_ALREADY_EXISTS;
            } else if (GROUP_MEMBER_HAS_REACHED_LIMIT.value() == value) {
                return GROUP_MEMBER_HAS_REACHED_LIMIT;
            } else if (GROUP_ATTRIBUTE_DOES_NOT_EXIST.value() == value) {
                return GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            } else if (THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT.value() == value) {
                return THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value() == value) {
                return THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (NO_CORRESPONDING_OPERATION_AUTHORITY.value() == value) {
                return NO_CORRESPONDING_OPERATION_AUTHORITY;
            } else if (GROUP_DATABASE_ERROR.value() == value) {
                return GROUP_DATABASE_ERROR;
            }
            // conversation
            else if (CONVERSATION_COMMON_ERROR.value() == value) {
                return CONVERSATION_COMMON_ERROR;
            } else if (CONVERSATION_SERVER_ERROR.value() == value) {
                return CONVERSATION_SERVER_ERROR;
            } else if (CONVERSATION_DOES_NOT_EXIST.value() == value) {
                return CONVERSATION_DOES_NOT_EXIST;
            } else if (CONVERSATION_PINNED_LIST_REACHED_LIMIT.value() == value) {
                return CONVERSATION_PINNED_LIST_REACHED_LIMIT;
            }
            // database
            else if (OPEN_DATABASE_ERROR.value() == value) {
                return OPEN_DATABASE_ERROR;
            } else if (MODIFY_DATABASE_ERROR.value() == value) {
                return MODIFY_DATABASE_ERROR;
            } else if (DELETE_DATABASE_ERROR.value() == value) {
                return DELETE_DATABASE_ERROR;
            } else if (SELETE_DATABASE_ERROR.value() == value) {
                return SELETE_DATABASE_ERROR;
            }
            else if (RECEIPT_READ_ERROR.value() == value) {
                // These message codes lie in the 60002xx range but are checked after the database
                // group. Since every value is distinct, their position in the chain does not
                // change which constant is returned.
                return RECEIPT_READ_ERROR;
            }
            else if (MESSAGE_EXCEEDS_REVOKE_TIME.value() == value) {
                return MESSAGE_EXCEEDS_REVOKE_TIME;
            }
            else if (MESSAGE_HAS_BEEN_REVOKED.value() == value) {
                return MESSAGE_HAS_BEEN_REVOKED;
            }
            else if (MESSAGE_REACTION_TYPE_EXISTED.value() == value) {
                return MESSAGE_REACTION_TYPE_EXISTED;
            }
            else if (MESSAGE_RECEIPT_LIMIT.value() == value) {
                return MESSAGE_RECEIPT_LIMIT;
            } 
            else if (GROUP_WITH_DISMISSED.value() == value) {
                return GROUP_WITH_DISMISSED;
            } 
            else if (USER_ALREADY_IN_THE_CALL.value() == value) {
                return USER_ALREADY_IN_THE_CALL;
            }
            
        }
        catch (Exception e) {
            // Any exception raised inside the chain surfaces as an unchecked RuntimeException with
            // a fixed message. The original exception is not passed on as the cause, so callers
            // see only this message and this stack trace.
            throw(new RuntimeException("The enumeration cannot be found"));
        }

        // Fallback for every code without a matching branch, which makes it the same result as an
        // explicit code 1.
        return ZIMErrorCode.FAILED;
    }
}
