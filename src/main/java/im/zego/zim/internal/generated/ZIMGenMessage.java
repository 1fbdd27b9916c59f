/*
 * Holds one chat message's data as a flat set of package-visible fields, filled either in one call
 * through the full constructor or field by field through the setters after the empty constructor.
 * Every getter returns its field as is and every setter overwrites exactly one field with no
 * checks, so the object keeps no rule linking fields together; setting Type, for example, neither
 * clears nor fills the file, image or revoke fields. Text, command bytes, file, image, video
 * frame, revoke and reaction data all sit side by side in the same object. toString renders all 49
 * fields in declaration order, and Reactions links the message to a list of ZIMGenMessageReaction
 * objects.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenMessage {
    /**
     * Read only by getIsNull and toString; it is the first argument of the full constructor and is
     * false after the empty constructor.
     */
    boolean IsNull;
    /**
     * Type, SubType and OriginalMessageType are plain int codes; this class maps none of them to
     * names and accepts any int.
     */
    int Type;
    /**
     * MessageID and LocalMessageId are both long and adjacent in the constructor, so swapping
     * those two arguments compiles without error; note the different capitalisation of their
     * getters, getMessageID versus getLocalMessageId.
     */
    long MessageID;
    long LocalMessageId;
    boolean IsUserInsert;
    boolean IsBroadcastMessage;
    /**
     * Null after the empty constructor until setConversationID is called.
     */
    String ConversationID;
    /**
     * Direction, SentStatus, ConversationType and ReceiptStatus are four adjacent int codes; the
     * constructor takes them in exactly this order and the compiler cannot catch a mix-up among
     * them.
     */
    int Direction;
    int SentStatus;
    int ConversationType;
    int ReceiptStatus;
    /**
     * ConversationSeq, Timestamp and OrderKey are separate long values; nothing here derives one
     * from another or keeps them in step.
     */
    long ConversationSeq;
    long Timestamp;
    String Message;
    /**
     * Stored by reference: the constructor, getter and setter all pass the same array object
     * along, so writing into the array returned by getCommandMessage changes this message's
     * content too.
     */
    byte[] CommandMessage;
    long OrderKey;
    long MediaDuration;
    String SenderUserId;
    String FileLocalPath;
    String FileUid;
    String FileUrl;
    String FileName;
    /**
     * Kept as a long, so values above Integer.MAX_VALUE (2147483647) fit without overflow; no
     * range check is applied, and a negative value is stored as given.
     */
    long FileSize;
    /**
     * Each image and video frame form has a download URL field and a local path field as separate
     * Strings; setting one never fills or clears the other.
     */
    String LargeImageDownloadUrl;
    String LargeImageLocalPath;
    String ThumbnailDownloadUrl;
    String ThumbnailLocalPath;
    String VideoFirstFrameLocalPath;
    String VideoFirstFrameDownloadUrl;
    /**
     * ExtendedData and LocalExtendedData are independent Strings; setting one leaves the other
     * unchanged.
     */
    String ExtendedData;
    String LocalExtendedData;
    /**
     * Eight int sizes follow in width-then-height pairs for the original image, large image,
     * thumbnail and video first frame; the constructor takes them in the same order, so an
     * argument list with width and height swapped compiles and stores a transposed size, for
     * example 1920 by 1080 becoming 1080 by 1920.
     */
    int OriginalImageWidth;
    int OriginalImageHeight;
    int LargeImageWidth;
    int LargeImageHeight;
    int ThumbnailWidth;
    int ThumbnailHeight;
    int VideoFirstFrameWidth;
    int VideoFirstFrameHeight;
    /**
     * RevokeType through RevokeStatus sit beside the normal content rather than replacing it, so
     * OriginalMessageType and OriginalTextMessage coexist with Type and Message on the same object
     * and are set separately.
     */
    int RevokeType;
    long RevokeTimestamp;
    String OperatedUserId;
    int OriginalMessageType;
    String OriginalTextMessage;
    String RevokeExtendedData;
    int RevokeStatus;
    int SubType;
    String SearchedContent;
    /**
     * Holds the caller's list instance directly; the empty constructor leaves it null, so code
     * reading getReactions must allow for null as well as an empty list.
     */
    ArrayList<ZIMGenMessageReaction> Reactions;

    /**
     * Takes all 49 fields positionally in declaration order and assigns each one unchanged, with
     * no null or range checks; because long runs of parameters share a type, argument position is
     * the only thing that ties a value to its field.
     */
    public ZIMGenMessage(boolean _IsNull, int _Type, long _MessageID, long _LocalMessageId, boolean _IsUserInsert, boolean _IsBroadcastMessage, String _ConversationID, int _Direction, int _SentStatus, int _ConversationType, int _ReceiptStatus, long _ConversationSeq, long _Timestamp, String _Message, byte[] _CommandMessage, long _OrderKey, long _MediaDuration, String _SenderUserId, String _FileLocalPath, String _FileUid, String _FileUrl, String _FileName, long _FileSize, String _LargeImageDownloadUrl, String _LargeImageLocalPath, String _ThumbnailDownloadUrl, String _ThumbnailLocalPath, String _VideoFirstFrameLocalPath, String _VideoFirstFrameDownloadUrl, String _ExtendedData, String _LocalExtendedData, int _OriginalImageWidth, int _OriginalImageHeight, int _LargeImageWidth, int _LargeImageHeight, int _ThumbnailWidth, int _ThumbnailHeight, int _VideoFirstFrameWidth, int _VideoFirstFrameHeight, int _RevokeType, long _RevokeTimestamp, String _OperatedUserId, int _OriginalMessageType, String _OriginalTextMessage, String _RevokeExtendedData, int _RevokeStatus, int _SubType, String _SearchedContent, ArrayList<ZIMGenMessageReaction> _Reactions) {
        this.IsNull = _IsNull;
        this.Type = _Type;
        this.MessageID = _MessageID;
        this.LocalMessageId = _LocalMessageId;
        this.IsUserInsert = _IsUserInsert;
        this.IsBroadcastMessage = _IsBroadcastMessage;
        this.ConversationID = _ConversationID;
        this.Direction = _Direction;
        this.SentStatus = _SentStatus;
        this.ConversationType = _ConversationType;
        this.ReceiptStatus = _ReceiptStatus;
        this.ConversationSeq = _ConversationSeq;
        this.Timestamp = _Timestamp;
        this.Message = _Message;
        // Assigns the array reference itself, so the caller and this object share one byte array
        // afterwards.
        this.CommandMessage = _CommandMessage;
        this.OrderKey = _OrderKey;
        this.MediaDuration = _MediaDuration;
        this.SenderUserId = _SenderUserId;
        this.FileLocalPath = _FileLocalPath;
        this.FileUid = _FileUid;
        this.FileUrl = _FileUrl;
        this.FileName = _FileName;
        this.FileSize = _FileSize;
        this.LargeImageDownloadUrl = _LargeImageDownloadUrl;
        this.LargeImageLocalPath = _LargeImageLocalPath;
        this.ThumbnailDownloadUrl = _ThumbnailDownloadUrl;
        this.ThumbnailLocalPath = _ThumbnailLocalPath;
        this.VideoFirstFrameLocalPath = _VideoFirstFrameLocalPath;
        this.VideoFirstFrameDownloadUrl = _VideoFirstFrameDownloadUrl;
        this.ExtendedData = _ExtendedData;
        this.LocalExtendedData = _LocalExtendedData;
        this.OriginalImageWidth = _OriginalImageWidth;
        this.OriginalImageHeight = _OriginalImageHeight;
        this.LargeImageWidth = _LargeImageWidth;
        this.LargeImageHeight = _LargeImageHeight;
        this.ThumbnailWidth = _ThumbnailWidth;
        this.ThumbnailHeight = _ThumbnailHeight;
        this.VideoFirstFrameWidth = _VideoFirstFrameWidth;
        this.VideoFirstFrameHeight = _VideoFirstFrameHeight;
        this.RevokeType = _RevokeType;
        this.RevokeTimestamp = _RevokeTimestamp;
        this.OperatedUserId = _OperatedUserId;
        this.OriginalMessageType = _OriginalMessageType;
        this.OriginalTextMessage = _OriginalTextMessage;
        this.RevokeExtendedData = _RevokeExtendedData;
        this.RevokeStatus = _RevokeStatus;
        this.SubType = _SubType;
        this.SearchedContent = _SearchedContent;
        // Keeps the caller's list object; adding to that list later also changes this message's
        // reactions.
        this.Reactions = _Reactions;
    }

    /**
     * Leaves every field at its Java default: false for the booleans, 0 for the numbers, and null
     * for the Strings, the byte array and the reaction list; the setters are then used to fill it
     * in.
     */
    public ZIMGenMessage() {
    }

    /**
     * Get command message data
     */
    public byte[] getCommandMessage() {
        // Returns the stored array itself, so a caller that modifies its bytes alters this
        // message.
        return this.CommandMessage;
    }

    /**
     * Get conversation ID
     */
    public String getConversationID() {
        return this.ConversationID;
    }

    /**
     * Get conversation seq
     */
    public long getConversationSeq() {
        return this.ConversationSeq;
    }

    /**
     * Get conversation type
     */
    public int getConversationType() {
        return this.ConversationType;
    }

    /**
     * Get direction
     */
    public int getDirection() {
        return this.Direction;
    }

    /**
     * Get extended data
     */
    public String getExtendedData() {
        return this.ExtendedData;
    }

    /**
     * Get file local path
     */
    public String getFileLocalPath() {
        return this.FileLocalPath;
    }

    /**
     * Get file name
     */
    public String getFileName() {
        return this.FileName;
    }

    /**
     * Get file size
     */
    public long getFileSize() {
        return this.FileSize;
    }

    /**
     * Get file uid
     */
    public String getFileUid() {
        return this.FileUid;
    }

    /**
     * Get file url
     */
    public String getFileUrl() {
        return this.FileUrl;
    }

    /**
     * Get a flag indicating whether the message is broadcast message
     */
    public boolean getIsBroadcastMessage() {
        return this.IsBroadcastMessage;
    }

    /**
     * Reports the flag exactly as last set by the constructor or setIsNull; no other method here
     * changes it.
     */
    public boolean getIsNull() {
        return this.IsNull;
    }

    /**
     * Get a flag indicating whether the message is inserted by the user
     */
    public boolean getIsUserInsert() {
        return this.IsUserInsert;
    }

    /**
     * Get large image url
     */
    public String getLargeImageDownloadUrl() {
        return this.LargeImageDownloadUrl;
    }

    /**
     * Get large image height
     */
    public int getLargeImageHeight() {
        return this.LargeImageHeight;
    }

    /**
     * Get large image local path
     */
    public String getLargeImageLocalPath() {
        return this.LargeImageLocalPath;
    }

    /**
     * Get large image width
     */
    public int getLargeImageWidth() {
        return this.LargeImageWidth;
    }

    /**
     * Get local extended data
     */
    public String getLocalExtendedData() {
        return this.LocalExtendedData;
    }

    /**
     * Get local message ID
     */
    public long getLocalMessageId() {
        return this.LocalMessageId;
    }

    /**
     * Get media duration
     */
    public long getMediaDuration() {
        return this.MediaDuration;
    }

    /**
     * Get detailed message content
     */
    public String getMessage() {
        // Null after the empty constructor until setMessage is called.
        return this.Message;
    }

    /**
     * Get message ID of type long
     */
    public long getMessageID() {
        // Returns the long held in MessageID; LocalMessageId is a separate value with its own
        // getter.
        return this.MessageID;
    }

    /**
     * Get operated userID
     */
    public String getOperatedUserId() {
        return this.OperatedUserId;
    }

    /**
     * Get order key
     */
    public long getOrderKey() {
        return this.OrderKey;
    }

    /**
     * Get original image height
     */
    public int getOriginalImageHeight() {
        return this.OriginalImageHeight;
    }

    /**
     * Get original image width
     */
    public int getOriginalImageWidth() {
        return this.OriginalImageWidth;
    }

    /**
     * Get original message type
     */
    public int getOriginalMessageType() {
        return this.OriginalMessageType;
    }

    /**
     * Get original text message
     */
    public String getOriginalTextMessage() {
        return this.OriginalTextMessage;
    }

    /**
     * Get message reaction list
     */
    public ArrayList<ZIMGenMessageReaction> getReactions() {
        // Returns the stored list itself, or null if none was set; modifying the returned list
        // modifies this message.
        return this.Reactions;
    }

    /**
     * Get receipt status
     */
    public int getReceiptStatus() {
        return this.ReceiptStatus;
    }

    /**
     * Get revoke ext data
     */
    public String getRevokeExtendedData() {
        return this.RevokeExtendedData;
    }

    /**
     * Get revoke status
     */
    public int getRevokeStatus() {
        return this.RevokeStatus;
    }

    /**
     * Get revoke timestamp
     */
    public long getRevokeTimestamp() {
        return this.RevokeTimestamp;
    }

    /**
     * Get revoke type
     */
    public int getRevokeType() {
        return this.RevokeType;
    }

    /**
     * Get searched content
     */
    public String getSearchedContent() {
        return this.SearchedContent;
    }

    /**
     * Get sender userID
     */
    public String getSenderUserId() {
        return this.SenderUserId;
    }

    /**
     * Get send status
     */
    public int getSentStatus() {
        return this.SentStatus;
    }

    /**
     * Get message subtype
     */
    public int getSubType() {
        return this.SubType;
    }

    /**
     * Get thumbnail url
     */
    public String getThumbnailDownloadUrl() {
        return this.ThumbnailDownloadUrl;
    }

    /**
     * Get thumbnail height
     */
    public int getThumbnailHeight() {
        return this.ThumbnailHeight;
    }

    /**
     * Get thumbnail local path
     */
    public String getThumbnailLocalPath() {
        return this.ThumbnailLocalPath;
    }

    /**
     * Get thumbnail width
     */
    public int getThumbnailWidth() {
        return this.ThumbnailWidth;
    }

    /**
     * Get message timestamp
     */
    public long getTimestamp() {
        return this.Timestamp;
    }

    /**
     * Get message type
     */
    public int getType() {
        return this.Type;
    }

    /**
     * Get first frame url
     */
    public String getVideoFirstFrameDownloadUrl() {
        return this.VideoFirstFrameDownloadUrl;
    }

    /**
     * Get first frame height
     */
    public int getVideoFirstFrameHeight() {
        return this.VideoFirstFrameHeight;
    }

    /**
     * Get first frame local path
     */
    public String getVideoFirstFrameLocalPath() {
        return this.VideoFirstFrameLocalPath;
    }

    /**
     * Get first frame width
     */
    public int getVideoFirstFrameWidth() {
        return this.VideoFirstFrameWidth;
    }

    /**
     * Set command message data
     */
    public void setCommandMessage(byte[] CommandMessage) {
        // Stores the given array without copying; passing null clears the command data, and
        // toString then prints null for it.
        this.CommandMessage = CommandMessage;
    }

    /**
     * Set conversation ID
     */
    public void setConversationID(String ConversationID) {
        this.ConversationID = ConversationID;
    }

    /**
     * Set conversation seq
     */
    public void setConversationSeq(long ConversationSeq) {
        this.ConversationSeq = ConversationSeq;
    }

    /**
     * Set conversation type
     */
    public void setConversationType(int ConversationType) {
        this.ConversationType = ConversationType;
    }

    /**
     * Set direction
     */
    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    /**
     * Set extended data
     */
    public void setExtendedData(String ExtendedData) {
        this.ExtendedData = ExtendedData;
    }

    /**
     * Set file local path
     */
    public void setFileLocalPath(String FileLocalPath) {
        this.FileLocalPath = FileLocalPath;
    }

    /**
     * Set file name
     */
    public void setFileName(String FileName) {
        this.FileName = FileName;
    }

    /**
     * Set file size
     */
    public void setFileSize(long FileSize) {
        this.FileSize = FileSize;
    }

    /**
     * Set file uid
     */
    public void setFileUid(String FileUid) {
        this.FileUid = FileUid;
    }

    /**
     * Set file url
     */
    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    /**
     * Set whether the message is a broadcast message
     */
    public void setIsBroadcastMessage(boolean IsBroadcastMessage) {
        this.IsBroadcastMessage = IsBroadcastMessage;
    }

    /**
     * Changes only this flag; no other field is cleared or reset when it is set to true.
     */
    public void setIsNull(boolean IsNull) {
        this.IsNull = IsNull;
    }

    /**
     * Set whether the message is inserted by the user
     */
    public void setIsUserInsert(boolean IsUserInsert) {
        this.IsUserInsert = IsUserInsert;
    }

    /**
     * Set large image url
     */
    public void setLargeImageDownloadUrl(String LargeImageDownloadUrl) {
        this.LargeImageDownloadUrl = LargeImageDownloadUrl;
    }

    /**
     * Set large image height
     */
    public void setLargeImageHeight(int LargeImageHeight) {
        this.LargeImageHeight = LargeImageHeight;
    }

    /**
     * Set large image local path
     */
    public void setLargeImageLocalPath(String LargeImageLocalPath) {
        this.LargeImageLocalPath = LargeImageLocalPath;
    }

    /**
     * Set large image width
     */
    public void setLargeImageWidth(int LargeImageWidth) {
        this.LargeImageWidth = LargeImageWidth;
    }

    /**
     * Set local extended data
     */
    public void setLocalExtendedData(String LocalExtendedData) {
        this.LocalExtendedData = LocalExtendedData;
    }

    /**
     * Set local message ID
     */
    public void setLocalMessageId(long LocalMessageId) {
        this.LocalMessageId = LocalMessageId;
    }

    /**
     * Set media duration
     */
    public void setMediaDuration(long MediaDuration) {
        // Accepts any long, including negative values, with no validation.
        this.MediaDuration = MediaDuration;
    }

    /**
     * Set detailed message content
     */
    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Set message ID of type long
     */
    public void setMessageID(long MessageID) {
        this.MessageID = MessageID;
    }

    /**
     * Set operated userID
     */
    public void setOperatedUserId(String OperatedUserId) {
        this.OperatedUserId = OperatedUserId;
    }

    /**
     * Set order key
     */
    public void setOrderKey(long OrderKey) {
        this.OrderKey = OrderKey;
    }

    /**
     * Set original image height
     */
    public void setOriginalImageHeight(int OriginalImageHeight) {
        this.OriginalImageHeight = OriginalImageHeight;
    }

    /**
     * Set original image width
     */
    public void setOriginalImageWidth(int OriginalImageWidth) {
        this.OriginalImageWidth = OriginalImageWidth;
    }

    /**
     * Set original message type
     */
    public void setOriginalMessageType(int OriginalMessageType) {
        this.OriginalMessageType = OriginalMessageType;
    }

    /**
     * Set original text message
     */
    public void setOriginalTextMessage(String OriginalTextMessage) {
        this.OriginalTextMessage = OriginalTextMessage;
    }

    /**
     * Set message reaction list
     */
    public void setReactions(ArrayList<ZIMGenMessageReaction> Reactions) {
        // Replaces the list reference; the previously held list is left untouched.
        this.Reactions = Reactions;
    }

    /**
     * Set receipt status
     */
    public void setReceiptStatus(int ReceiptStatus) {
        this.ReceiptStatus = ReceiptStatus;
    }

    /**
     * Set revoke ext data
     */
    public void setRevokeExtendedData(String RevokeExtendedData) {
        this.RevokeExtendedData = RevokeExtendedData;
    }

    /**
     * Set revoke status
     */
    public void setRevokeStatus(int RevokeStatus) {
        this.RevokeStatus = RevokeStatus;
    }

    /**
     * Set revoke timestamp
     */
    public void setRevokeTimestamp(long RevokeTimestamp) {
        this.RevokeTimestamp = RevokeTimestamp;
    }

    /**
     * Set revoke type
     */
    public void setRevokeType(int RevokeType) {
        this.RevokeType = RevokeType;
    }

    /**
     * Set searched content
     */
    public void setSearchedContent(String SearchedContent) {
        this.SearchedContent = SearchedContent;
    }

    /**
     * Set sender userID
     */
    public void setSenderUserId(String SenderUserId) {
        this.SenderUserId = SenderUserId;
    }

    /**
     * Set send status
     */
    public void setSentStatus(int SentStatus) {
        this.SentStatus = SentStatus;
    }

    /**
     * Set message subtype
     */
    public void setSubType(int SubType) {
        this.SubType = SubType;
    }

    /**
     * Set thumbnail url
     */
    public void setThumbnailDownloadUrl(String ThumbnailDownloadUrl) {
        this.ThumbnailDownloadUrl = ThumbnailDownloadUrl;
    }

    /**
     * Set thumbnail height
     */
    public void setThumbnailHeight(int ThumbnailHeight) {
        this.ThumbnailHeight = ThumbnailHeight;
    }

    /**
     * Set thumbnail local path
     */
    public void setThumbnailLocalPath(String ThumbnailLocalPath) {
        this.ThumbnailLocalPath = ThumbnailLocalPath;
    }

    /**
     * Set thumbnail width
     */
    public void setThumbnailWidth(int ThumbnailWidth) {
        this.ThumbnailWidth = ThumbnailWidth;
    }

    /**
     * Set message timestamp
     */
    public void setTimestamp(long Timestamp) {
        // Changes only Timestamp; ConversationSeq and OrderKey are not adjusted to match.
        this.Timestamp = Timestamp;
    }

    /**
     * Set message type
     */
    public void setType(int Type) {
        // Changes only Type; file, image, revoke and reaction fields already set stay as they
        // were.
        this.Type = Type;
    }

    /**
     * Set first frame url
     */
    public void setVideoFirstFrameDownloadUrl(String VideoFirstFrameDownloadUrl) {
        this.VideoFirstFrameDownloadUrl = VideoFirstFrameDownloadUrl;
    }

    /**
     * Set first frame height
     */
    public void setVideoFirstFrameHeight(int VideoFirstFrameHeight) {
        this.VideoFirstFrameHeight = VideoFirstFrameHeight;
    }

    /**
     * Set first frame local path
     */
    public void setVideoFirstFrameLocalPath(String VideoFirstFrameLocalPath) {
        this.VideoFirstFrameLocalPath = VideoFirstFrameLocalPath;
    }

    /**
     * Set first frame width
     */
    public void setVideoFirstFrameWidth(int VideoFirstFrameWidth) {
        this.VideoFirstFrameWidth = VideoFirstFrameWidth;
    }

    @Override
    public String toString() {
        // Concatenates all 49 fields in declaration order; null Strings print as null,
        // CommandMessage prints through Object.toString (type and identity hash) rather than its
        // bytes, and Reactions prints through ArrayList.toString, which calls toString on each
        // ZIMGenMessageReaction in turn.
        return "ZIMGenMessage{" +
        "IsNull=" + IsNull +
        ",Type=" + Type +
        ",MessageID=" + MessageID +
        ",LocalMessageId=" + LocalMessageId +
        ",IsUserInsert=" + IsUserInsert +
        ",IsBroadcastMessage=" + IsBroadcastMessage +
        ",ConversationID=" + ConversationID +
        ",Direction=" + Direction +
        ",SentStatus=" + SentStatus +
        ",ConversationType=" + ConversationType +
        ",ReceiptStatus=" + ReceiptStatus +
        ",ConversationSeq=" + ConversationSeq +
        ",Timestamp=" + Timestamp +
        ",Message=" + Message +
        ",CommandMessage=" + CommandMessage +
        ",OrderKey=" + OrderKey +
        ",MediaDuration=" + MediaDuration +
        ",SenderUserId=" + SenderUserId +
        ",FileLocalPath=" + FileLocalPath +
        ",FileUid=" + FileUid +
        ",FileUrl=" + FileUrl +
        ",FileName=" + FileName +
        ",FileSize=" + FileSize +
        ",LargeImageDownloadUrl=" + LargeImageDownloadUrl +
        ",LargeImageLocalPath=" + LargeImageLocalPath +
        ",ThumbnailDownloadUrl=" + ThumbnailDownloadUrl +
        ",ThumbnailLocalPath=" + ThumbnailLocalPath +
        ",VideoFirstFrameLocalPath=" + VideoFirstFrameLocalPath +
        ",VideoFirstFrameDownloadUrl=" + VideoFirstFrameDownloadUrl +
        ",ExtendedData=" + ExtendedData +
        ",LocalExtendedData=" + LocalExtendedData +
        ",OriginalImageWidth=" + OriginalImageWidth +
        ",OriginalImageHeight=" + OriginalImageHeight +
        ",LargeImageWidth=" + LargeImageWidth +
        ",LargeImageHeight=" + LargeImageHeight +
        ",ThumbnailWidth=" + ThumbnailWidth +
        ",ThumbnailHeight=" + ThumbnailHeight +
        ",VideoFirstFrameWidth=" + VideoFirstFrameWidth +
        ",VideoFirstFrameHeight=" + VideoFirstFrameHeight +
        ",RevokeType=" + RevokeType +
        ",RevokeTimestamp=" + RevokeTimestamp +
        ",OperatedUserId=" + OperatedUserId +
        ",OriginalMessageType=" + OriginalMessageType +
        ",OriginalTextMessage=" + OriginalTextMessage +
        ",RevokeExtendedData=" + RevokeExtendedData +
        ",RevokeStatus=" + RevokeStatus +
        ",SubType=" + SubType +
        ",SearchedContent=" + SearchedContent +
        ",Reactions=" + Reactions +
        '}';
    }
}
