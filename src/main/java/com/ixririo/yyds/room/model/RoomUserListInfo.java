/*
 * Holds one page of room users with paging counters and a server timestamp.
 */
package com.ixririo.yyds.room.model;

import java.util.List;

public class RoomUserListInfo {
    public int currentPage;
    public int currentPageSize;
    public long serverTimestamp;
    public int totalSize;
    public List<RoomUserInfo> data;
}
