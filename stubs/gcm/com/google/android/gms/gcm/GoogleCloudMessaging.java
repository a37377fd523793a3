/*
 * Stand-in for Google Play services' GCM client, which no registry here serves. It has only the
 * members the app calls; there is no Google server, so register() makes the id itself.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

	public static final String MESSAGE_TYPE_MESSAGE = "gcm";
	public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
	public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

	private static GoogleCloudMessaging instance;

	public static synchronized GoogleCloudMessaging getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleCloudMessaging();
		}
		return instance;
	}

	/** The type the intent carries in "message_type"; a plain message when it carries none. */
	public String getMessageType(Intent intent) {
		String type = intent.getStringExtra("message_type");
		return type != null ? type : MESSAGE_TYPE_MESSAGE;
	}

	/** A new registration id for these senders. */
	public String register(String... senderIds) throws IOException {
		return String.join(",", senderIds) + ":" + UUID.randomUUID();
	}
}
