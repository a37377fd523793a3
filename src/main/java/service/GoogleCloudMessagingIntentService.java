/*
 * Handles the push intents forwarded by GoogleCloudMessagingBroadcastReceiver, posts a
 * notification for each non-empty GCM intent, and then releases the receiver's wake lock.
 * sendNotification is static and takes a Context, so it can post the same notification from
 * elsewhere. Tapping the notification opens GCMMessageView with the title and message as extras.
 */
package service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import it.bramedex.fit_cisl.GCMMessageView;
import it.bramedex.fit_cisl.R;

public class GoogleCloudMessagingIntentService extends IntentService {

	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	/**
	 * Every notification is posted with this one ID, so a new message replaces the one already
	 * shown.
	 */
	public static final int NOTIFICATION_ID = 1;

	public GoogleCloudMessagingIntentService() {
		super("GcmIntentService");	
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
			// Send errors and deleted-message notices show the whole extras Bundle as text, while
			// regular messages use their "title" and "message" extras.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)){
				sendNotification("Send error", extras.toString(),this);
			}else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				sendNotification("Deleted messages on server", extras.toString(),this);
				// If it's a regular GCM message, do some work.
			}else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)){
				sendNotification(extras.getString("title"), extras.getString("message"),this);
				Log.i("MESSAGE RECEIVED", "Union App - "+extras.getString("title")+":"+extras.getString("message"));
			}		
		}
		// This runs for empty and unrecognised intents too, so the wake lock taken by
		// startWakefulService is released on every path.
		GoogleCloudMessagingBroadcastReceiver.completeWakefulIntent(intent);
	}

	public static void sendNotification(String title, String text, Context context) {
		//Creo la notifica
		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
		mBuilder.setAutoCancel(true);
		mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

		// The notification shows a fixed app name as its title and the message title as its text,
		// and the message body travels only in the intent.
		mBuilder.setSmallIcon(R.drawable.ico_app)
				.setContentTitle("Union App")
				.setContentText(title)
				.setSound(soundUri);

		//Aggiungo la view che viene chiamata al click del messaggio
		Intent resultIntent = new Intent(context, GCMMessageView.class);

		// This flag is needed because the context may be a service, which cannot start an activity
		// without a new task.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		//Setto title e message nell'intent
		resultIntent.putExtra("title", title);
		resultIntent.putExtra("message", text);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
		// extras, so a tap opens the latest title and message.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);

		NotificationManager mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		// mId allows you to update the notification later on.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}

	@TargetApi(16)
	private static Notification buildForJellyBean(NotificationCompat.Builder mBuilder){
		mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
		return mBuilder.build();	
	}
}
