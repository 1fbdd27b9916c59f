/*
 * Lists three connection states, each with a fixed integer code from 0 to 2.
 */
package com.ixririo.yyds.room.constants;

public enum ConnectionState {

    DISCONNECTED(0), CONNECTING(1), CONNECTED(2),;

    public final int code;

    ConnectionState(int i) {
        this.code = i;
    }
}
