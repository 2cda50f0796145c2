// Stand-in for B4A's core library (anywheresoftware.b4a.objects), written from main's calls: an
// intent with an action and an address.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	private Intent intent;
	public void Initialize(String action, String uri) {
		intent = new Intent(action, Uri.parse(uri));
	}
	public Intent getObject() {
		return intent;
	}
}
