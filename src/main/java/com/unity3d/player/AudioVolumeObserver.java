/*
 * Watches the music-stream volume and reports changes to one listener. registerListener builds a
 * content observer over all system settings and registers it with the content resolver. On each
 * settings change the observer rereads the volume and calls the listener only if the value differs
 * from the last one it saw. unregisterListener detaches the observer and drops it.
 */
package com.unity3d.player;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

public final class AudioVolumeObserver
{

    private final Context context;
    private final AudioManager audioManager;

    private VolumeContentObserver volumeObserver;


    public AudioVolumeObserver(Context context)
    {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void registerListener(OnVolumeChangedListener listener)
    {
        // A no-argument Handler binds to the calling thread's Looper, so onChange runs on that
        // thread, and that thread must have a Looper.
        volumeObserver = new VolumeContentObserver(new Handler(), audioManager, AudioManager.STREAM_MUSIC, listener);
        context.getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
    }

    public final void unregisterListener()
    {
        // The null check means calling this with nothing registered, or twice in a row, does
        // nothing.
        if (volumeObserver != null)
        {
            context.getContentResolver().unregisterContentObserver(volumeObserver);
            volumeObserver = null;
        }
    }

    //region volume observer


    public interface OnVolumeChangedListener
    {

        void onAudioVolumeChanged(int newVolume);
    }


    public class VolumeContentObserver extends ContentObserver
    {

        private final AudioManager audioManager;
        private final int streamType;
        private final OnVolumeChangedListener listener;

        private int lastVolume;

        // The streamType argument is ignored; the music stream is always observed.
        public VolumeContentObserver(Handler handler, AudioManager audioManager, int streamType, OnVolumeChangedListener listener)
        {
            super(handler);
            this.audioManager = audioManager;
            this.streamType = AudioManager.STREAM_MUSIC;
            this.listener = listener;

            // The baseline is taken at construction, so the first settings change is reported only
            // if the volume actually moved.
            this.lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }


        @Override
        public final boolean deliverSelfNotifications()
        {
            return super.deliverSelfNotifications();
        }

        @Override
        public final void onChange(boolean selfChange, Uri uri)
        {
            if (audioManager != null && listener != null)
            {
                final int volume = audioManager.getStreamVolume(streamType);
                // Every system setting change arrives here, so only a real volume change passes.
                // For example, with lastVolume 5, a read of 5 is ignored, while a read of 7 stores
                // 7 and reports 7.
                if (volume != lastVolume)
                {
                    lastVolume = volume;
                    listener.onAudioVolumeChanged(lastVolume);
                }
            }
        }
    }
    //endregion

}
