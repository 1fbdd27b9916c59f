/*
 * Single-field holder for a room's hot value as an int.
 */
package com.ixririo.yyds.room.model;

public class RoomHotValueInfo {

    public int hotValue;
}
