package service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Passes GCM intents to GoogleCloudMessagingIntentService while holding a wake lock. The service
 * releases it through completeWakefulIntent.
 */
public class GoogleCloudMessagingBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	    // Explicitly specify that GoogleCloudMessagingIntentService will handle the intent.
	    ComponentName comp = new ComponentName(context.getPackageName(),
	            GoogleCloudMessagingIntentService.class.getName());
	    // Start the service, keeping the device awake while it is launching.
	    startWakefulService(context, (intent.setComponent(comp)));
	    // Marks the broadcast as handled for receivers of an ordered broadcast.
	    setResultCode(Activity.RESULT_OK);
	}
}
