// Stand-in for the B4A ExoPlayer library's player view (anywheresoftware.b4a.objects), written from
// main's calls: a plain SurfaceView that the player draws on, since ExoPlayer's UI module needs
// resources that aapt can't build here. It has no controller to show.
package anywheresoftware.b4a.objects;

import android.view.SurfaceView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<SurfaceView> {
	public SimpleExoPlayerWrapper player;
	public boolean useController = true;
	public String resizeMode = "FIT";

	public void setPlayer(SimpleExoPlayerWrapper player) {
		this.player = player;
		player.player.setVideoSurfaceView(view);
	}
	public void setUseController(boolean useController) {
		this.useController = useController;
	}
	/** FILL stretches the video's surface to the whole view. */
	public void setResizeMode(String resizeMode) {
		this.resizeMode = resizeMode;
		// Only FILL changes anything in this stub; other modes are just stored, unlike the
		// library's view, which applies each mode to the video.
		if (resizeMode.equals("FILL"))
			view.getHolder().setSizeFromLayout();
	}
}
