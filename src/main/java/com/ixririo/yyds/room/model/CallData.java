/*
 * Generic Gson envelope holding a command code, a room id and a payload of type T, each under a
 * snake_case JSON key.
 */
package com.ixririo.yyds.room.model;

import com.google.gson.annotations.SerializedName;

public class CallData<T> {
    @com.google.gson.annotations.Expose
    @SerializedName("cmd")
    public int cmd;
    @com.google.gson.annotations.Expose
    @SerializedName("room_id")
    public String roomID;
    @com.google.gson.annotations.Expose
    @SerializedName("data")
    public T data;
}
