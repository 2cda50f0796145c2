/*
 * Checks the social images. Where the host resolves the app's scheme, the click starts a VIEW
 * intent with the app link. Where only https resolves, main falls back to the web address and logs
 * ActivityNotFoundException. The chat image opens the store page with a toast until the chat app's
 * package is installed, then opens a chat aimed at that package.
 */
package org.selnovio.tv.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.selnovio.tv.mp.LaunchTest.view;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	/**
	 * Each row holds the view name, the app link it should open, and the web address used when
	 * that link cannot be opened.
	 */
	static final String[][] LINKS = {
			{"imgfacebook", "fb://facewebmodal/f?href=https://www.facebook.com/examplechannel/", "https://www.facebook.com/examplechannel/"},
			{"imginstagram", "http://instagram.com/_u/examplechannel", "https://instagram.com/examplechannel/"},
			{"imgtwiter", "twitter://user?screen_name=exampletvchannel", "https://www.twitter.com/exampletvchannel/"},
			{"imgyoutube", "youtube://channel/UC0000000000000000000000", "https://www.youtube.com/channel/UC0000000000000000000000"}};

	/** Lets the host resolve VIEW intents for these schemes only, and refuse the others. */
	static void resolve(String... schemes) {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		for (String scheme : schemes)
			filter.addDataScheme(scheme);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
		// With checkActivities on, Robolectric throws ActivityNotFoundException for a start that
		// no registered filter resolves.
		shadowOf(app).checkActivities(true);
	}
	static Intent click(main m, String name) throws Exception {
		view(name).getObject().performClick();
		// Returns the oldest start recorded and removes it from the queue.
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void socialImagesOpenTheirAppsWhereTheHostResolvesThem() throws Exception {
		main m = Host.launch().get();
		// Instagram's app link uses http, so the "http" scheme is needed here even though its
		// fallback is https.
		resolve("fb", "http", "twitter", "youtube");
		for (String[] link : LINKS) {
			Intent started = click(m, link[0]);
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(link[1], started.getDataString());
		}
	}

	@Test
	public void socialImagesFallBackToTheWebAndLogTheError() throws Exception {
		main m = Host.launch().get();
		// Only https resolves, so every app link fails and the click has to go to the web address.
		resolve("https");
		for (String[] link : LINKS) {
			ShadowLog.clear();
			assertEquals(link[2], click(m, link[0]).getDataString());
			// The log was cleared before the click, so entry 0 is the one the failure wrote.
			assertTrue(ShadowLog.getLogsForTag("B4A").get(0).msg.contains("ActivityNotFoundException"));
		}
	}

	@Test
	public void whatsAppOpensTheChatOrTheStorePage() throws Exception {
		main m = Host.launch().get();
		// With the package absent, the click opens the store page and shows a toast.
		assertEquals("market://details?id=com.whatsapp", click(m, "imgwhatsapp").getDataString());
		assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		// Once a package with this name is installed, the same click opens a chat aimed at that
		// package.
		shadowOf(m.getPackageManager()).installPackage(whatsapp);
		Intent chat = click(m, "imgwhatsapp");
		assertEquals("com.whatsapp", chat.getPackage());
		assertTrue(chat.getDataString().contains("15550100123"));
	}
}
