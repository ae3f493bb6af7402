/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived pulls the
 * message, title and type keys from the data payload and hands them to sendNotification.
 * sendNotification picks the screen to open from type and builds a notification whose tap launches
 * that screen with all three values as extras. Every branch posts under the same notification id,
 * so each new message replaces the one before it rather than stacking.
 */
package fenrezo.Firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.suyashaijmf.Monthly_BulletinActivity;
import com.suyashaijmf.R;

import fenrezo.EventsAndNews.EventDetailActivity;
import fenrezo.EventsRsvp.EventlistActivity;
import fenrezo.Splash_Screen;
import fenrezo.celebration.CelebrationActivity;

public class MyFirebaseMessanging extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only data payloads reach sendNotification; a message with an empty data map posts
        // nothing here. Any of the three keys may be absent, in which case get returns null and
        // that null is passed on.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage.getData().get("message"), remoteMessage.getData().get("title"), remoteMessage.getData().get("type"));
        }
        RemoteMessage.Notification notification=remoteMessage.getNotification();


    }
    /**
     * msg and title go into the notification text and title unchanged. All three values are also
     * attached as the extras msg, title and type, so the opened screen reads them under those
     * keys.
     */
    public void sendNotification(String msg, String title, String type) {


        // Calling equals on the literal keeps a null type from throwing; null or any unmatched
        // value falls through to the final else branch.
        if("news".equals(type)){
            Intent myIntent = new Intent(MyFirebaseMessanging.this, EventDetailActivity.class);
            myIntent.putExtra("msg", msg);
            myIntent.putExtra("title", title);
            myIntent.putExtra("type", type);
            // Request code 0 and FLAG_ONE_SHOT are the same in every branch; FLAG_ONE_SHOT lets
            // this pending intent be sent only once.
            PendingIntent pi = PendingIntent.getActivity(MyFirebaseMessanging.this, 0,
                    myIntent, PendingIntent.FLAG_ONE_SHOT);
            // Each notification plays the device's default notification sound.
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The builder keeps the last setSmallIcon value, so the icon shown is applogo, not
            // about. Auto-cancel removes the notification when the user taps it.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessanging.this)
                    .setSmallIcon(R.drawable.about)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pi);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Id 0 is used in every branch: a "news" push followed by an "event" push leaves only
            // the event notification, which opens EventlistActivity.
            notificationManager.notify(0, notificationBuilder.build());
        }
        else if("celebration".equals(type)) {
            // "celebration" opens CelebrationActivity; apart from the target class, the steps
            // match the "news" branch.
            Intent myIntent = new Intent(MyFirebaseMessanging.this, CelebrationActivity.class);
            myIntent.putExtra("msg", msg);
            myIntent.putExtra("title",title);
            myIntent.putExtra("type",type);
            PendingIntent pi = PendingIntent.getActivity(MyFirebaseMessanging.this, 0,
                    myIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessanging.this)
                    .setSmallIcon(R.drawable.about)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pi);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());
        }

        else if("event".equals(type)){
            // "event" opens EventlistActivity with the same extras.
            Intent myIntent = new Intent(MyFirebaseMessanging.this, EventlistActivity.class);
            myIntent.putExtra("msg", msg);
            myIntent.putExtra("title", title);
            myIntent.putExtra("type", type);
            PendingIntent pi = PendingIntent.getActivity(MyFirebaseMessanging.this, 0,
                    myIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessanging.this)
                    .setSmallIcon(R.drawable.about)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pi);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());
        }
        else if("bulletin".equals(type)){
            // "bulletin" opens Monthly_BulletinActivity.
            Intent myIntent = new Intent(MyFirebaseMessanging.this,Monthly_BulletinActivity.class);
            myIntent.putExtra("msg", msg);
            myIntent.putExtra("title", title);
            myIntent.putExtra("type", type);
            PendingIntent pi = PendingIntent.getActivity(MyFirebaseMessanging.this, 0,
                    myIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessanging.this)
                    .setSmallIcon(R.drawable.about)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pi);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());
        }

        else{
            // Any other type, including a missing or null one, opens Splash_Screen, so every data
            // message still posts a notification.
            Intent myIntent = new Intent(MyFirebaseMessanging.this, Splash_Screen.class);
            myIntent.putExtra("msg", msg);
            myIntent.putExtra("title", title);
            myIntent.putExtra("type", type);
            PendingIntent pi = PendingIntent.getActivity(MyFirebaseMessanging.this, 0,
                    myIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessanging.this)
                    .setSmallIcon(R.drawable.about)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.applogo)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pi);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
