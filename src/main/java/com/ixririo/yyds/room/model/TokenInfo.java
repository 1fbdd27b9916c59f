/*
 * Carries a token, its duration and a uid, mapped by Gson from the JSON keys "token",
 * "token_duration" and "uid".
 */
package com.ixririo.yyds.room.model;

import com.google.gson.annotations.SerializedName;

public class TokenInfo {
    @SerializedName("token")
    private String token;

    /**
     * Read from the snake_case key "token_duration", while the Java field uses camel case.
     */
    @SerializedName("token_duration")
    private long tokenDuration;

    @SerializedName("uid")
    private String uid;

    public String getToken() {
        return token;
    }

    public long getTokenDuration() {
        return tokenDuration;
    }

    public String getUid() {
        return uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenDuration(long tokenDuration) {
        this.tokenDuration = tokenDuration;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
