/*
 * Same page envelope as RoomUserListInfo, but its data holds RoomUserInfoExt records.
 */
package com.ixririo.yyds.room.model;

import java.util.List;

public class RoomUserListInfoExt {
    public int currentPage;
    public int currentPageSize;
    public long serverTimestamp;
    public int totalSize;
    public List<RoomUserInfoExt> data;
}
