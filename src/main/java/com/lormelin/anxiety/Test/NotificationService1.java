/*
 * Posts the periodic test reminder notification and advances the stored next-alarm time.
 * AlarmReceiver1 hands each alarm broadcast to enqueueWork, and onHandleWork then runs on a
 * background thread. There it builds an intent back to MainActivity, picks the sound from
 * preferences, makes sure the notification channel exists, posts the notification and adds one
 * period to alarmtime. toCircleBitmap supplies the round large icon.
 */
package com.lormelin.anxiety.Test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import app.core.ChannelFactory;
import app.resources.ItemIds;
import app.resources.ValueIds;

import com.lormelin.anxiety.MainActivity;

public class NotificationService1 extends JobIntentService {

    private NotificationManager notificationManager;
    private PendingIntent contentIntent;
    /**
     * Serves as the job id for every enqueued piece of work and as the notification id, so each
     * new reminder replaces any earlier one still showing.
     */
    private static int notificationId = 1;
    Notification notification;


    public static void enqueueWork(Context context, Intent intent) {
        JobIntentService.enqueueWork(context, NotificationService1.class, notificationId, intent);


    }

    // Crops the bitmap to a circle.
    public static Bitmap toCircleBitmap(Bitmap bitmap) {

        Bitmap output;
        // The output is a square as wide as the shorter side; for example, a 200×120 source gives
        // a 120×120 output and a radius of 60.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float r;
        if (bitmap.getWidth() > bitmap.getHeight()) {
            // Integer division happens before the float conversion, so an odd side of 121 gives r
            // = 60.
            r = bitmap.getHeight() / 2;
        } else {
            r = bitmap.getWidth() / 2;
        }

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The circle, centred at (r, r), marks the pixels to keep, and SRC_IN then draws the
        // source only where that circle is opaque. The source is drawn at full size from the
        // top-left, so anything beyond the square output is clipped.
        canvas.drawCircle(r, r, r, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
        @Override
        protected void onHandleWork(Intent intent) {

            Context context = getApplicationContext();
            notificationManager = (NotificationManager) context
                    .getSystemService(android.app.Service.NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("test","test");
            notificationIntent.putExtras(bundle);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
            // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions.
            contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            Resources res = this.getResources();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

            String ringtone_string = prefs.getString("pref_audio", "DEFAULT_SOUND");

            Uri my_notification_sound = null;

            // The stored value is either the marker DEFAULT_SOUND, which leaves the sound URI
            // null, or a ringtone URI string that is parsed as is.
            if (ringtone_string.equals("DEFAULT_SOUND") )
            {
                my_notification_sound = null;
                Log.d("ringtone", "default ringtone rang");
            } else
            {
                my_notification_sound =  Uri.parse(ringtone_string);

                Log.d("ringtone", "custom ringtone rang");
            }

            // On Android 8.0 and later the channel must exist before posting; its id "default"
            // matches the builder's channel id.
            createNotificationChannel(context);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "default")
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setVisibility(NotificationCompat.VISIBILITY_SECRET)


                    .setSmallIcon(ItemIds.notificationIcon)
                    .setColor(getResources().getColor(ValueIds.tintColor))
                    .setLargeIcon(toCircleBitmap(BitmapFactory.decodeResource(res, ItemIds.notificationLargeIcon)))

                    .setAutoCancel(true)

                    .setSound(my_notification_sound)
                    .setContentTitle("Test Reminder")
                    .setContentText("Monitor your progress");
            this.notification = mBuilder.build();

            // These fields are set on the already built notification, adding auto-cancel, LED and
            // vibration settings on top of the builder's; the LED on and off times are in
            // milliseconds.
            notification.sound = my_notification_sound;
            notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.ledARGB = 0xff0000ff;
            notification.ledOnMS = 800;
            notification.ledOffMS = 1000;

            this.notificationManager = (NotificationManager)
                    this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, this.notification);
            Log.i("notif", "Notifications sent.");

            // Advancing alarmtime keeps it at the next expected alarm, which BootReceiver uses as
            // the start time after a reboot; for example, with frequency "2" a stored T becomes T
            // + 1,209,600,000.
            long currentAlarm = prefs.getLong("alarmtime", 0);
            // One period is pref_frequency weeks ("1", "2" or "3"), the interval the alarm was
            // armed with; a week is 7 days × 86,400,000 ms per day = 604,800,000.
            long period = 604800000L * Integer.parseInt(prefs.getString("pref_frequency", "2"));
            currentAlarm = currentAlarm + period;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("alarmtime", currentAlarm);
            editor.apply();
        }

        /**
         * Returns at once below API 26, where channels do not exist; the importance given here
         * only takes effect the first time the channel id is registered.
         */
        public void createNotificationChannel(Context context) {
            // Create the NotificationChannel, but only on API 26+
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) { return; }

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = ChannelFactory.create("default", "LormeLin", importance);
            channel.setDescription("Channel for LormeLin");
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
    }
}
