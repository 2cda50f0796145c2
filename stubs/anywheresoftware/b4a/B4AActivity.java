// Stand-in for B4A's runtime (anywheresoftware.b4a), written from main's calls: the activity side
// that library code reaches through BA.activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
