/*
 * Declares the one callback that receives a zak over Binder.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

/**
 * 登录结果回调
 */
public interface SignInCallbacks extends IInterface {

    void onResult(zak result);

}
