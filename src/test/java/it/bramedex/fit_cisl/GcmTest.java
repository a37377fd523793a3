/*
 * Checks push handling from broadcast to screen: a GCM broadcast starts
 * GoogleCloudMessagingIntentService, which posts a notification whose tap opens GCMMessageView on
 * the message's JSON address. The view reads that address in the background and fills its texts
 * and two buttons. Further tests cover the notices for send errors and deleted messages, a message
 * with no link, offline use, and device registration on resume.
 */
package it.bramedex.fit_cisl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import service.GoogleCloudMessagingIntentService;

import union.UnionServer;

public class GcmTest extends AppTest {

	/**
	 * Address of the message JSON on the local server; a push carries it as its message extra.
	 */
	private static final String MESSAGE = "http://127.0.0.1:18089/message.json";

	/** Broadcasts a GCM message as Google's servers do, and runs the service the receiver starts. */
	private static Notification push(Intent gcm) {
		Application app = RuntimeEnvironment.getApplication();
		// Idling the main looper delivers the RECEIVE broadcast, whose receiver is expected to
		// start the intent service.
		app.sendBroadcast(gcm.setAction("com.google.android.c2dm.intent.RECEIVE"));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GoogleCloudMessagingIntentService.class.getName(), started.getComponent().getClassName());
		// Robolectric builds the service and runs handleIntent on this thread, so the notification
		// exists once the call returns.
		Robolectric.buildIntentService(GoogleCloudMessagingIntentService.class, started).create().handleIntent();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification each time, even on a second push within one test, so a new one
		// must replace the last.
		assertEquals(1, shadowOf(nm).getAllNotifications().size());
		return shadowOf(nm).getAllNotifications().get(0);
	}

	private static GCMMessageView open(String message) throws InterruptedException {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GCMMessageView.class)
				.putExtra("title", "Sciopero").putExtra("message", message);
		GCMMessageView view = Robolectric.buildActivity(GCMMessageView.class, intent).setup().get();
		// Waits for the view's background read of the message and for its result on the main
		// looper.
		finishBackgroundWork();
		return view;
	}

	private static String text(GCMMessageView view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private SharedPreferences registration() {
		// Must match GoogleCloudMessagingManager's preferences name, its class's simple name;
		// renaming that class would break this lookup.
		return activity.getSharedPreferences("GoogleCloudMessagingManager", Context.MODE_PRIVATE);
	}

	@Test
	public void pushedMessageIsNotifiedAndShown() throws Exception {
		Notification notification = push(new Intent().putExtra("title", "Sciopero").putExtra("message", MESSAGE));
		assertEquals("Union App", shadowOf(notification).getContentTitle());
		assertEquals("Sciopero", shadowOf(notification).getContentText());
		assertEquals(R.drawable.ico_app, notification.icon);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(GCMMessageView.class.getName(), tap.getComponent().getClassName());
		assertEquals(MESSAGE, tap.getStringExtra("message"));

		GCMMessageView view = open(tap.getStringExtra("message"));
		assertEquals("Sciopero del trasporto aereo : https://www.example.org/aereo/sciopero", text(view, R.id.texViewMessagge));
		assertEquals("Trasporto Aereo", text(view, R.id.texViewCategoria));
		assertEquals("Comunicato", text(view, R.id.texViewTipologiaDocumento));
		assertTrue(view.findViewById(R.id.buttonAnnulla).isEnabled());
		// buttonVisualizza should start a view of the link and FitCisl, then close the message
		// view.
		view.findViewById(R.id.buttonVisualizza).performClick();
		assertEquals("https://www.example.org/aereo/sciopero", next().getDataString());
		assertEquals(FitCisl.class.getName(), next().getComponent().getClassName());
		assertTrue(view.isFinishing());
	}

	@Test
	public void sendErrorAndDeletedMessagesPostTheirOwnText() {
		Notification error = push(new Intent().putExtra("message_type", "send_error").putExtra("x", "1"));
		assertEquals("Send error", shadowOf(error).getContentText());
		Notification deleted = push(new Intent().putExtra("message_type", "deleted_messages").putExtra("x", "1"));
		assertEquals("Deleted messages on server", shadowOf(deleted).getContentText());
	}

	@Test
	public void messageViewLeavesButtonsOffForAMessageMissingAFieldAndWarnsOffline() throws Exception {
		Path folder = Files.createTempDirectory("messages");
		// A message without a link, served from a temporary folder by a new server on the same
		// port.
		Files.writeString(folder.resolve("message.json"),
				"{\"id\": \"7\", \"titolo\": \"Senza link\", \"categoria\": \"Mobilità\", \"tipologia_documento\": \"Nota\"}");
		server.stop();
		// Reassigned so the @After step stops this server, not the one already stopped.
		server = new UnionServer(UnionServer.PORT, folder);
		GCMMessageView view = open(MESSAGE);
		assertEquals("", text(view, R.id.texViewMessagge));
		assertFalse(view.findViewById(R.id.buttonVisualizza).isEnabled());
		assertFalse(view.findViewById(R.id.buttonAnnulla).isEnabled());

		// offline() needs a started FitCisl, whose connectivity service it switches off.
		start();
		offline();
		view = open(MESSAGE);
		assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
		assertFalse(view.findViewById(R.id.buttonAnnulla).isEnabled());
	}

	@Test
	public void annullaReturnsToFitCisl() throws Exception {
		GCMMessageView view = open(MESSAGE);
		view.findViewById(R.id.buttonAnnulla).performClick();
		assertEquals(FitCisl.class.getName(), next().getComponent().getClassName());
		assertEquals(null, next());
		assertTrue(view.isFinishing());
	}

	@Test
	public void resumeRegistersTheDeviceOnce() throws Exception {
		start();
		finishBackgroundWork();
		assertEquals(1, server.registrations().size());
		assertEquals(server.registrations().get(0), registration().getString("registration_id", ""));
		// The second resume finds the id stored, so refreshStatus starts no new registration and
		// the server still counts one.
		controller.pause().resume();
		finishBackgroundWork();
		assertEquals(1, server.registrations().size());
	}

	@Test
	public void registrationIsNotStoredWhenTheServerCannotBeReached() throws Exception {
		// The test expects the post to fail here, leaving nothing stored, since RegisterTask
		// stores the id only after the post.
		server.stop();
		start();
		finishBackgroundWork();
		assertEquals("", registration().getString("registration_id", ""));
	}
}
