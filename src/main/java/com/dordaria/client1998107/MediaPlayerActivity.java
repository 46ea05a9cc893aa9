/*
 * Video player screen. onCreate finds the controls, attaches listeners that receive this activity,
 * and registers as the surface's callback. It then starts preparing the MediaPlayer asynchronously
 * from the Uri extra. MediaPreparedListener runs when preparation ends, while surfaceCreated
 * attaches the display independently. The player, views, single-thread scheduler and UI handler
 * reach the listeners through the static getters, and onDestroy stops the background work before
 * it releases the player.
 */
package com.dordaria.client1998107;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the video of a video: link (extra "url", a Uri) with play/pause, a seek bar, the elapsed
 * time and close.
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer mediaPlayer;
	private ImageView playPauseButton;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private SeekBar seekBar;
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler uiHandler = new Handler();

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.mediaPlayer;
	}

	public static ImageView getPlayPauseButton(MediaPlayerActivity a) {
		return a.playPauseButton;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.seekBar;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getUiHandler(MediaPlayerActivity a) {
		return a.uiHandler;
	}

	/** mm:ss of a time in milliseconds. */
	public static String formatTime(int millis) {
		// Integer division drops partial seconds, and minutes are not folded into hours: 125999 ms
		// gives 125 s, shown as "02:05", and 3725000 ms gives "62:05".
		int seconds = millis / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mediaplayer);
		playPauseButton = (ImageView) findViewById(R.id.playpause);
		loadingView = findViewById(R.id.loading);
		timeText = (TextView) findViewById(R.id.time);
		titleText = (TextView) findViewById(R.id.title);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		playPauseButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		findViewById(R.id.close).setOnClickListener(new MediaCloseClickListener(this));
		((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);
		// Created before the data source is set; surfaceCreated, which may run later, attaches the
		// display to this same player.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPreparedListener(this));
		// A data source that cannot be set makes setDataSource throw; the exception is only
		// reported in a long toast, and the screen stays open without preparing.
		try {
			mediaPlayer.setDataSource(this, (Uri) getIntent().getParcelableExtra("url"));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.wrong) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Relies on mediaPlayer having been assigned in onCreate, which runs before the surface
		// exists.
		mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// the progress task must not ask a released player
		scheduler.shutdownNow();
		// Passing null clears every pending runnable and message on this handler, so nothing
		// posted earlier reaches the views after release.
		uiHandler.removeCallbacksAndMessages(null);
		// Released only after the scheduler and handler are stopped, the order the comment above
		// requires.
		mediaPlayer.release();
		super.onDestroy();
	}
}
