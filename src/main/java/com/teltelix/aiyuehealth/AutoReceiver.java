/*
 * Handles the "VIDEO_TIMER" broadcast that MainActivity schedules as a repeating alarm. It makes
 * sure the "chat" channel exists, posts a notification that opens ShowActivity, posts it again
 * with vibration added, and then cancels the alarm so no further repeats arrive. The context field
 * starts as the application context and is replaced by the one passed to onReceive.
 */
package com.teltelix.aiyuehealth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.teltelix.aiyuehealth.activity.patient.ShowActivity;
import com.teltelix.aiyuehealth.view.Applictio;

public class AutoReceiver extends BroadcastReceiver {
    public static final int NOTIFICATION_FLAG = 1;
    public NotificationManager manager;
    public Context context;

    public AutoReceiver() {
        context = Applictio.getContext();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        // createNotificationChannel reads this field, so it must be set before the channel is
        // created below.
        this.context = context;

        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android 8.0 (API 26); on older versions
        // NotificationCompat ignores the channel id given to its builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);
        }

        if (intent.getAction().equals("VIDEO_TIMER")) {





            Intent bootIntent = new Intent(context, ShowActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, bootIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            Notification notification = new NotificationCompat.Builder(context, "chat")
                    .setAutoCancel(true)
                    .setContentTitle("收到聊天消息")
                    .setContentText("今天晚上吃什么")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher2)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher2))
                    .build();
            // Both posts use id NOTIFICATION_FLAG, so the second replaces the first
            // instead of adding a second entry.
            manager.notify(NOTIFICATION_FLAG, notification);

            // These flags change the already built Notification object, so they take effect only
            // through the second notify call below.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            // 启用振动提示
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(NOTIFICATION_FLAG, notification);
            // Request code 0 and an intent with the same component and action match the
            // PendingIntent that MainActivity passed to setRepeating, so cancel stops that
            // repeating alarm.
            PendingIntent pi = PendingIntent.getBroadcast(context, 0,intent,0);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pi);
        }
    }
}
