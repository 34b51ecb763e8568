/*
 * When a MediaPlayer finishes preparing, turns on looping and starts playback; the activity
 * argument is not stored.
 */
package app.welcome.callbacks;

import android.media.MediaPlayer;

import com.tallerel.makeup.welcome.WelcomeActivity;

public class LoopingPlayerListener implements MediaPlayer.OnPreparedListener{
    public LoopingPlayerListener(WelcomeActivity activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.start();
    }
}
