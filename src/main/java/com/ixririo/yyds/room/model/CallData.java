package com.ixririo.yyds.room.model;

import y6.c_2;

/**
 * Pairs a command code and room id with a payload of any type T, so one shape serves every
 * command.
 */
public class CallData<T> {
    @y6.a_2
    @c_2("cmd")
    public int cmd;
    @y6.a_2
    @c_2("room_id")
    public String roomID;
    @y6.a_2
    @c_2("data")
    public T data;
}
