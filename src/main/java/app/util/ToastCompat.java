/*
 * Shows toasts whose internal handler is wrapped, so a WindowManager.BadTokenException raised
 * while the toast window is handled is printed instead of crashing the app. The static block looks
 * up Toast's mTN field and its mHandler field by reflection once. hookToast replaces that handler
 * with a SafeToastHandler that forwards each message to the original one. If the lookup failed,
 * hookToast catches the resulting error and the toast shows with its original handler.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat {
	public static Field toastTnField;
	public static Field handlerField;

	// 反射获取 Toast 内部的 TN 及其 Handler
	static {
		try {
			toastTnField = Toast.class.getDeclaredField("mTN");
			toastTnField.setAccessible(true);
			handlerField = toastTnField.getType().getDeclaredField("mHandler");
			handlerField.setAccessible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class SafeToastHandler extends android.os.Handler {
		public Toast toast;
		public Handler originalHandler;

		public SafeToastHandler(Toast toast, Handler orignal, MessageCallback messageCallback) {
			this.toast = toast;

			this.originalHandler = orignal;
		}

		@Override
		public void handleMessage(Message message) {
			// Calling handleMessage rather than dispatchMessage runs the original handler's logic,
			// while any exception it throws passes through this class's guarded dispatchMessage.
			originalHandler.handleMessage(message);
		}

		@Override
		public void dispatchMessage(Message msg) {
			try {
				super.dispatchMessage(msg);
			} catch (WindowManager.BadTokenException e) {
				// 吞掉 BadTokenException，避免崩溃
				e.printStackTrace();
			}
		}
	}

	@SuppressLint({"ShowToast"})
	public static void showToast(Context context, CharSequence text, int duration) {
		showToastWithCallback(context, text, duration, null);
	}

	@SuppressLint({"ShowToast"})
	public static void showToastWithCallback(Context context, CharSequence text, int duration, MessageCallback messageCallback) {
		// The application context keeps the toast from holding a reference to an activity.
		Context applicationContext = context.getApplicationContext();
		Toast toast = Toast.makeText(applicationContext, text, duration);

		hookToast(toast, messageCallback);

		toast.setDuration(duration);
		toast.setText(text);
		toast.show();
	}

	public static void hookToast(Toast toast, MessageCallback messageCallback) {
		try {
			Object tn = toastTnField.get(toast);
			Handler preHandler = (Handler) handlerField.get(tn);
			// The no-argument Handler constructor binds to the calling thread's Looper, so this
			// must run on a thread that has one. ToastUtils ensures this by showing toasts only
			// from the main thread.
			Handler hackHandler = new SafeToastHandler(toast, preHandler, messageCallback);
			handlerField.set(tn, hackHandler);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
}
