/*
 * Process-wide cache of the signed-in account, kept in a private SharedPreferences file.
 * getInstance creates one instance under instanceLock, getString reads under the per-instance
 * lock, and getDefaultSignInAccount reads the default account id, then the string stored under
 * "googleSignInAccount:<id>", and parses it.
 */
package app.signin2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import app.common.Checks;

public class SignInCache {

    public static final Lock instanceLock = new ReentrantLock();

    @Nullable
    public static SignInCache instance;

    public final Lock lock = new ReentrantLock();

    public final SharedPreferences prefs;

    public SignInCache(Context context) {
        // Mode 0 is MODE_PRIVATE.
        prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    @NonNull
    public static SignInCache getInstance(@NonNull Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is stored because the instance is static; holding an
                // activity here would keep it alive.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    @Nullable
    public GoogleSignInAccount getDefaultSignInAccount() {
        GoogleSignInAccount googleSignInAccount;
        String string = getString("defaultGoogleSignInAccount");
        // Returns null when no default id is stored, when no account string exists for that id, or
        // when parsing throws JSONException.
        if (!TextUtils.isEmpty(string)) {
            string = getString(makeKey("googleSignInAccount", string));
            if (string != null) {
                try {
                    googleSignInAccount = GoogleSignInAccount.zab(string);
                } catch (JSONException e) {
                    googleSignInAccount = null;
                }
            } else {
                googleSignInAccount = null;
            }
            return googleSignInAccount;
        }
        return null;

    }

    @Nullable
    public final String getString(@NonNull String str) {
        lock.lock();
        try {
            return prefs.getString(str, null);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Joins the two parts with a colon, so ("googleSignInAccount", "42") gives
     * "googleSignInAccount:42"; a null part appears as "null", and the capacity is sized to fit
     * exactly.
     */
    public static final String makeKey(String str, String str2) {
        StringBuilder stringBuilder = new StringBuilder((String.valueOf(str).length() + 1) + String.valueOf(str2).length());
        stringBuilder.append(str);
        stringBuilder.append(":");
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }
}
