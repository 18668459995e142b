/*
 * Plays one sound resource at a time through one static MediaPlayer: playSound first stops and
 * releases any current player, then creates and starts another.
 */
package com.telteza.sishupath.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundPlayer {
   private static MediaPlayer player;
    public static void stopSound(Context context)
    {
        if(player!=null)

        {
            player.stop();
            player.reset();
            player.release();
            player=null;
        }
    }
    public static  void playSound(Context context, int id, boolean looping)
    {
        stopSound(context);

        player=MediaPlayer.create(context,id);
        // create returns null when the resource can't be prepared; nothing plays and player stays
        // null.
        if(player!=null) {
            try {
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.setLooping(looping);
                player.start();
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
