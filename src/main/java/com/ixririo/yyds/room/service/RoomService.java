/*
 * Runs as a started foreground service whose only job is to post an ongoing notification that
 * reopens ChatRoomActivity when tapped. onCreate builds the notification and promotes the service
 * to the foreground, and onDestroy removes it again. Binding is refused, so the service lives only
 * between being started and being stopped.
 */
package com.ixririo.yyds.room.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixririo.yyds.room.R;
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity;

public class RoomService extends Service {
    public final void showForegroundNotification() {
        Intent notificationIntent = new Intent(this, ChatRoomActivity.class);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed
        // there; older versions get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent =
                    PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //创建android8.0, 通知
        Notification notification;
        // Channels exist only from Android 8.0. This one uses low importance and has sound, lights
        // and vibration turned off, so the ongoing notice stays silent. The platform allows
        // creating a channel with the same id again on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel_chat_id";
            NotificationChannel chatChannel = new NotificationChannel(channelId, "channel_chat_room", NotificationManager.IMPORTANCE_LOW);
            chatChannel.setSound(null, null);
            chatChannel.enableLights(false);
            chatChannel.enableVibration(false);
            notificationManager.createNotificationChannel(chatChannel);

            notification = new Notification.Builder(this, channelId)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), com.ixririo.yyds.resouce.R.mipmap.icon_launcher))
                    .setContentTitle(getString(R.string.rm_playing))
                    .setContentText(getString(R.string.rm_click_to_return_to_the_chathouse))
                    .setSmallIcon(com.ixririo.yyds.resouce.R.mipmap.icon_launcher)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .build();

        } else {
            notification = new Notification.Builder(this)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), com.ixririo.yyds.resouce.R.mipmap.icon_launcher))
                    .setSmallIcon(com.ixririo.yyds.resouce.R.mipmap.icon_launcher)
                    .setContentTitle(getString(R.string.rm_playing))
                    .setContentText(getString(R.string.rm_click_to_return_to_the_chathouse))
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        // Above Android 10 the service declares the microphone type so it may keep using audio
        // input while in the background; that type must also be listed for the service in the
        // manifest. Both branches post under the same id, 110.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.Q) {
            startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(110, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        showForegroundNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification when the service ends.
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
}
