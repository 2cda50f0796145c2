// Stand-in for the B4A WhatsApp library (com.whatsapp.Whatssapp), written from main's calls: opens
// WhatsApp, or its page in the app store.
package com.whatsapp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Whatssapp {
	private static final String PACKAGE = "com.whatsapp";

	public boolean isInstalled(BA ba) {
		try {
			ba.context.getPackageManager().getPackageInfo(PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/** Opens WhatsApp's chat with the number, given with its country code. */
	public void OpenChatWithNumber(BA ba, String number) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + Uri.encode(number)));
		ba.activityContext().startActivity(i.setPackage(PACKAGE));
	}
	public void launchMarket(BA ba) {
		ba.activityContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)));
	}
}
