package com.pelvavan.tools.welnelin.sms;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Calendar;

import org.robolectric.shadows.ShadowLooper;

import android.content.Context;
import android.content.Intent;

/**
 * Test helper: an SMS arriving as the radio hands it to Android, a GSM SMS-DELIVER PDU
 * (3GPP TS 23.040) with a UCS-2 body in an SMS_RECEIVED broadcast.
 */
public final class Pdu {

	private Pdu() {
	}

	/** Broadcasts the SMS as the telephony service does and lets the receivers run. */
	public static void receive(Context context, String sender, String body, Calendar sent) {
		broadcast(context, new Object[] { deliver(sender, body, sent, new byte[0]) });
	}

	/** A long SMS: its parts as the PDUs of one broadcast, each with a concatenation header (reference 1). */
	public static void receiveParts(Context context, String sender, Calendar sent, String... parts) {
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			pdus[i] = deliver(sender, parts[i], sent, new byte[] { 5, 0, 3, 1, (byte) parts.length, (byte) (i + 1) });
		}
		broadcast(context, pdus);
	}

	private static void broadcast(Context context, Object[] pdus) {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", pdus);
		intent.putExtra("format", "3gpp");
		context.sendBroadcast(intent);
		ShadowLooper.idleMainLooper();
	}

	/** The user data header {@code udh} is written before the body when it is not empty. */
	static byte[] deliver(String sender, String body, Calendar sent, byte[] udh) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0x00); // no SMSC address
		out.write(udh.length == 0 ? 0x04 : 0x44); // SMS-DELIVER, no more messages, header flag
		out.write(sender.length()); // originating address: digit count
		out.write(0x81); // national number, ISDN plan
		writeSemiOctets(out, sender);
		out.write(0x00); // protocol id
		out.write(0x08); // UCS-2
		writeSemiOctets(out, String.format("%02d%02d%02d%02d%02d%02d00", sent.get(Calendar.YEAR) % 100,
				sent.get(Calendar.MONTH) + 1, sent.get(Calendar.DAY_OF_MONTH), sent.get(Calendar.HOUR_OF_DAY),
				sent.get(Calendar.MINUTE), sent.get(Calendar.SECOND)));
		byte[] text = body.getBytes(Charset.forName("UTF-16BE"));
		out.write(udh.length + text.length);
		out.write(udh, 0, udh.length);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	private static void writeSemiOctets(ByteArrayOutputStream out, String digits) {
		for (int i = 0; i < digits.length(); i += 2) {
			int low = digits.charAt(i) - '0';
			int high = i + 1 < digits.length() ? digits.charAt(i + 1) - '0' : 0xF;
			out.write((high << 4) | low);
		}
	}
}
