/*
 * Checks how the sign-in cache reads the stored default account and how HashBuilder folds values.
 * The account is found in two steps: a default key holds the account ID, and the account's JSON is
 * stored under a key built from that ID.
 */
package app.signin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {

    @Test
    public void defaultAccountIsReadThroughItsKeyAndBadJsonGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        SignInCache cache = SignInCache.getInstance(context);
        // A fresh preference store holds no default ID, so the lookup yields null.
        assertNull(cache.getDefaultSignInAccount());

        cache.prefs.edit()
                .putString("defaultGoogleSignInAccount", "u1")
                .putString("googleSignInAccount:u1", "{\"id\":\"u1\",\"email\":\"a@example.com\","
                        + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"u1\",\"grantedScopes\":[\"email\"]}")
                .commit();
        GoogleSignInAccount account = cache.getDefaultSignInAccount();
        assertEquals("a@example.com", account.getEmail());

        // Only the JSON is broken and the default key still names u1, so this null comes from
        // failed parsing, not from a missing entry.
        cache.prefs.edit().putString("googleSignInAccount:u1", "not json").commit();
        assertNull(cache.getDefaultSignInAccount());
    }

    @Test
    public void hashBuilderFoldsValuesInOrder() {
        // Starting from 1, each step gives 31 times the running value plus the new hash: "a"
        // hashes to 97, so 31 + 97 = 128; null adds 0 and true adds 1, giving 31 and then 31 * 31
        // + 1.
        assertEquals(128, new HashBuilder().append("a").build());
        assertEquals(31 * 31 + 1, new HashBuilder().append(null).appendBoolean(true).build());
    }
}
