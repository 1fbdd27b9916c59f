package app.token;

import androidx.annotation.Nullable;

import com.ixririo.yyds.room.model.TokenInfo;

import app.net.ApiCallback;
import app.room.RoomApi;

/**
 * Holds the RTC/IM token that RoomApi supplies. refreshToken fetches a new one when forced or when
 * none is held yet.
 */
public class TokenManager {
    public interface TokenCallback {
        void onResult(boolean success, String token);
    }

    private static final TokenManager instance = new TokenManager();
    private String token;

    public static TokenManager getInstance() {
        return instance;
    }

    /**
     * The held token, or null while none is held; then a fetch starts for later calls. The SDKs are
     * set up with the app sign, so a login without a token goes through.
     */
    public String getToken() {
        if (token == null) {
            refreshToken(false, (success, fetched) -> {
            });
        }
        return token;
    }

    public void refreshToken(boolean force, TokenCallback callback) {
        if (!force && token != null) {
            callback.onResult(true, token);
            return;
        }
        RoomApi.getToken(new ApiCallback<TokenInfo>() {
            @Override
            public void onSuccess(TokenInfo info) {
                token = info.getToken();
                callback.onResult(true, token);
            }

            @Override
            public void onError(int code, @Nullable String message) {
                callback.onResult(false, null);
            }
        });
    }
}
