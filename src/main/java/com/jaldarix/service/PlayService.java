package com.jaldarix.service;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The app's one player: one track at a time, loaded by url.
 */
public class PlayService {
	private static PlayService instance;
	private MediaPlayer player;
	private String url;
	private boolean prepared;

	/**
	 * The first call creates the one shared instance. synchronized keeps two threads from creating
	 * two.
	 */
	public static synchronized PlayService getInstance(Context context) {
		if (instance == null) {
			instance = new PlayService();
		}
		return instance;
	}

	/**
	 * Resumes the url already loaded; any other url is loaded fresh and starts once prepared.
	 */
	public void start(String url) {
		// A repeated url resumes without reloading, so the position is kept. url must not be null.
		if (url.equals(this.url)) {
			resume();
			return;
		}
		stop();
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
				mp.start();
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// After an error every call except start does nothing, and getUrl is null.
				stop();
				return true;
			}
		});
		try {
			player.setDataSource(url);
			player.prepareAsync();
			// Set only once loading has begun without throwing, so a failed load leaves getUrl
			// null.
			this.url = url;
		} catch (Exception e) {
			e.printStackTrace();
			stop();
		}
	}

	public void stop() {
		if (player != null) {
			player.release();
			player = null;
		}
		url = null;
		prepared = false;
	}

	public void pause() {
		if (isPlaying()) {
			player.pause();
		}
	}

	public void resume() {
		// Until onPrepared runs, resume and seekTo do nothing, and the position and duration read
		// 0.
		if (prepared) {
			player.start();
		}
	}

	public void seekTo(int ms) {
		if (prepared) {
			player.seekTo(ms);
		}
	}

	public boolean isPlaying() {
		return prepared && player.isPlaying();
	}

	public int getCurrentPosition() {
		return prepared ? player.getCurrentPosition() : 0;
	}

	public int getDuration() {
		return prepared ? player.getDuration() : 0;
	}

	public String getUrl() {
		return url;
	}
}
