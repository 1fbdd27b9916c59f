/*
 * Checks that the app's own sign-in binder classes use the same wire format as the library's
 * parcel types. The callbacks stub is fed a hand-built transaction, the service proxy is aimed at
 * a fake Binder that records what it receives, and each creator must rebuild a parcel the library
 * wrote. Comparisons go through bytes, so equal means an identical serialized form.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.SignInOptionsParcels;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.CommonParcels;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.SignInParcels;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.parcel.ParcelCreator;
import app.signin2.OptionsExtensionCreator;

@RunWith(RobolectricTestRunner.class)
public class SignInIpcTest {

    /**
     * Interface token that the stub expects at the head of each incoming transaction.
     */
    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";

    @Test
    public void callbacksStubDeliversResultOfCode8AndRefusesUnknownCodes() throws Exception {
        // One-slot array so the anonymous callback can pass the result out, since a captured local
        // must stay effectively final.
        zak[] received = new zak[1];
        SignInCallbacksAdapter callbacks = new SignInCallbacksAdapter() {
            @Override
            public void onResult(zak result) {
                received[0] = result;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        // A 1 before the parcel marks it as present; a 0 stands for null, as the fake service
        // below reads it.
        data.writeInt(1);
        SignInParcels.newSignInResult(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null).writeToParcel(data, 0);
        data.setDataPosition(0);

        // Code 8 is dispatched to onResult, and transact returns true once a code is handled.
        assertTrue(callbacks.transact(8, data, reply, 0));
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, received[0].zaa().getErrorCode());
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception into the reply, so getting past it
        // means the call reported no error.
        reply.readException();

        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(CALLBACKS);
        unknown.setDataPosition(0);
        assertFalse(callbacks.transact(5, unknown, Parcel.obtain(), 0));
    }

    @Test
    public void serviceProxyWritesRequestThenCallbacksAsTransaction12() throws Exception {
        SignInCallbacksAdapter callbacks = new SignInCallbacksAdapter();
        int[] code = new int[1];
        zai[] request = new zai[1];
        // Reads the transaction in the order the remote end would: token, presence flag, request,
        // then the callbacks binder.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                request[0] = data.readInt() == 0 ? null : zai.CREATOR.createFromParcel(data);
                // Within one process readStrongBinder returns the same local Binder, so the
                // callbacks must arrive as that very instance.
                assertSame(callbacks, data.readStrongBinder());
                reply.writeNoException();
                return true;
            }
        };
        zai sent = SignInParcels.newSignInRequest(1, new zat(new Account("a", "com.google"), 7, null));

        new SignInServiceProxy(service).signIn(sent, callbacks);

        // Transaction 12 carries the request, and the request must come through with its
        // serialized bytes unchanged.
        assertEquals(12, code[0]);
        assertArrayEquals(bytes(sent), bytes(request[0]));
    }

    @Test
    public void creatorsRebuildWhatTheLibraryWrote() {
        roundTrip(new zag(Arrays.asList("email", "profile"), "token"), new SignInListCreator());
        roundTrip(SignInParcels.newSignInRequest(1, new zat(new Account("a", "com.google"), 7, null)), new SignInRequestCreator());
        roundTrip(SignInParcels.newSignInResponse(2, 5, new Intent("x")), new SignInResponseCreator());
        roundTrip(SignInParcels.newSignInResult(1, new ConnectionResult(4), null), new SignInResultCreator());
        roundTrip(CommonParcels.newZzs("pkg", new Binder(), true, false), new ParcelCreator());
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        roundTrip(SignInOptionsParcels.newOptionsExtension(1, 3, bundle), new OptionsExtensionCreator());
    }

    /**
     * Writes with the library type and reads with the creator under test; the read must stop
     * exactly at the end of the data and write back the same bytes, so a skipped or extra field
     * fails one check or the other.
     */
    private static void roundTrip(Parcelable written, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        assertNotNull(read);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertArrayEquals(bytes(written), bytes((Parcelable) read));
    }

    private static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // marshall returns the raw bytes of everything written into the fresh parcel.
        return parcel.marshall();
    }
}
