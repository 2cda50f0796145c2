// Stand-in for the B4A ExoPlayer library's player (anywheresoftware.b4a.objects), written from main's
// calls: it hands on to ExoPlayer and raises the module's _ready, _complete and _error events.
package anywheresoftware.b4a.objects;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
	public ExoPlayer player;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		player = new ExoPlayer.Builder(ba.context).build();
		player.addListener(new Player.Listener() {
			@Override
			public void onPlaybackStateChanged(int state) {
				if (state == Player.STATE_READY)
					ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_ready");
				else if (state == Player.STATE_ENDED)
					ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_complete");
			}
			@Override
			public void onPlayerError(PlaybackException error) {
				ba.raiseEvent(SimpleExoPlayerWrapper.this, event + "_error", error.getMessage());
			}
		});
	}
	public Object CreateHLSSource(String uri) {
		return new HlsMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri));
	}
	public void Prepare(Object source) {
		player.setMediaSource((MediaSource) source);
		player.prepare();
	}
	public void Play() {
		player.play();
	}
	public void Pause() {
		player.pause();
	}
	public void Release() {
		player.release();
	}
}
