package com.ixririo.yyds.room.model;

/**
 * Reply model of the room heartbeat; RoomApi.fetchHeartbeat sends no request, so it has no fields.
 */
public class HeartbeatRespInfo {
}
