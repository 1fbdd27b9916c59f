/*
 * Default onResult does nothing; subclasses override it to act on results.
 */
package app.signin;

import com.google.android.gms.signin.internal.zak;

public class SignInCallbacksAdapter extends SignInCallbacksStub {

    @Override
    public void onResult(zak result) {
    }
}
