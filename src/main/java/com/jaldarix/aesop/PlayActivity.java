/*
 * Player screen for one track taken from a list passed in the launching intent, driving the
 * app-wide PlayService. onCreate must get the service, views and data, in that order, before it
 * reads music. If the service already holds this track's full URL, only the progress loop is
 * started; otherwise playback restarts. playRunnable repeats every second, syncing the seek bar
 * with the player and moving to the next track near the end. Previous and next wrap around the
 * list, and user drags on the seek bar seek and resume.
 */
package com.jaldarix.aesop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaldarix.aesop.lib.R;
import com.jaldarix.bean.Item;
import com.jaldarix.service.PlayService;

import java.util.ArrayList;

public class PlayActivity extends BaseActivity implements View.OnClickListener {
	private ArrayList<Item> itemData;
	private Item music;
	private int position;
	private ImageButton preBtn, playBtn, pauseBtn, nextBtn;
	private PlayService mediaPlayerService = null;
	private final Handler handler = new Handler();
	private SeekBar seekBar;
	private TextView title;
	private ImageButton backListBtn, setBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		createService();
		initView();
		initData();
		// Needs the intent extras "data" and "position"; initData sets music only when a bundle is
		// present.
		title.setText(music.getName());
		// Tracks are matched by full URL, so the base URL plus the item's url must equal what the
		// service stored on start. Reopening the screen on the playing track keeps it playing and
		// only resumes progress updates after 10 ms.
		if (("http://media.example/bit001/" + music.getUrl())
				.equals(mediaPlayerService.getUrl())) {
			handler.postDelayed(playRunnable, 10);
		} else {
			mediaPlayerService.stop();
			play(music.getUrl());
		}
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags seek; progress set by playRunnable also reaches this listener,
				// with fromUser false, and is ignored.
				if (fromUser) {
					if (mediaPlayerService != null) {
						mediaPlayerService.seekTo(progress);
						mediaPlayerService.resume();
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// A closed player screen must not go on moving the shared player to its own list's tracks.
		handler.removeCallbacks(playRunnable);
		super.onDestroy();
	}

	private void createService() {
		mediaPlayerService = PlayService
				.getInstance(getApplicationContext());

	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (null != bundle) {
				// The whole list arrives as a serialized ArrayList of Item, with the current index
				// under "position", so next and previous need no further lookup.
				itemData = (ArrayList<Item>) bundle.getSerializable("data"); // 取得数据。
				position = bundle.getInt("position");
				music = itemData.get(position);
			}

		}

	}

	private void initView() {
		preBtn = (ImageButton) findViewById(R.id.pre_btn);
		playBtn = (ImageButton) findViewById(R.id.play_btn);
		pauseBtn = (ImageButton) findViewById(R.id.pause_btn);
		nextBtn = (ImageButton) findViewById(R.id.next_btn);
		seekBar = (SeekBar) findViewById(R.id.play_seekbar);
		title = (TextView) findViewById(R.id.play_title);
		setBtn = (ImageButton) findViewById(R.id.setBtn);
		backListBtn = (ImageButton) findViewById(R.id.backlist_btn);
		preBtn.setOnClickListener(this);
		playBtn.setOnClickListener(this);
		pauseBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		setBtn.setOnClickListener(this);
		backListBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.pre_btn) {
			preMusic();
		} else if (v.getId() == R.id.play_btn) {
			String url = music.getUrl();
			play(url);
		} else if (v.getId() == R.id.pause_btn) {
			pause();
		}  else if (v.getId() == R.id.next_btn) {
			nextMusic();
		}else if (v.getId()==R.id.setBtn) {
			Intent intent=new Intent(this, SettingActivity.class);
			startActivity(intent);
		}  else if(v.getId()==R.id.backlist_btn){
			finish();
		}
	}

	private void nextMusic() {
		// Wraps from the last track to the first; with 5 items, position 4 becomes 0.
		if (position == itemData.size() - 1) {
			position = 0;
		} else {
			position++;
		}
		music = itemData.get(position);
		title.setText(music.getName());
		mediaPlayerService.stop();
		seekBar.setProgress(0);
		play(music.getUrl());
		setPauseButtonImage(mediaPlayerService.isPlaying());
	}

	private void preMusic() {
		if (position == 0) {
			// Wraps from the first track to the last; with 5 items, position 0 becomes 4.
			position = itemData.size() - 1;
		} else {
			position--;
		}
		music = itemData.get(position);
		title.setText(music.getName());
		mediaPlayerService.stop();
		seekBar.setProgress(0);
		play(music.getUrl());
		setPauseButtonImage(mediaPlayerService.isPlaying());
	}

	private void play(String url) {
		if (null != mediaPlayerService) {
			mediaPlayerService.start("http://media.example/bit001/" + url);
			// The buttons swap to show pause only if the service reports playing right after
			// start.
			if (mediaPlayerService.isPlaying())
				setPauseButtonImage(true);
			// Only one playRunnable loop runs: a pending run is dropped before it is posted again.
			handler.removeCallbacks(playRunnable);
			handler.post(playRunnable);
			System.out.println("---------------");
		}

	}

	private void pause() {
		if (null != mediaPlayerService)
			try {
				// Does nothing when nothing is playing, and any exception from the service is
				// dropped.
				if (mediaPlayerService.isPlaying()) {
					mediaPlayerService.pause();
					setPauseButtonImage(false);
				}
			} catch (Exception e) {
			}
	}

	private void setPauseButtonImage(boolean flag) {
		try {
			if (flag) {
				playBtn.setVisibility(View.INVISIBLE);
				pauseBtn.setVisibility(View.VISIBLE);
			} else {
				playBtn.setVisibility(View.VISIBLE);
				pauseBtn.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
		}
	}

	private Runnable playRunnable = new Runnable() {
		public void run() {
			// While paused or stopped the seek bar is left as it is, but the loop still reposts
			// itself every second.
			if (null != mediaPlayerService && mediaPlayerService.isPlaying()) {
				seekBar.setProgress(mediaPlayerService.getCurrentPosition());
				seekBar.setMax(mediaPlayerService.getDuration());
				// Within the last second of a track it switches to the next one; with duration
				// 180000 ms and position 179200 ms the gap is 800, so nextMusic runs.
				if (mediaPlayerService.getDuration()
						- mediaPlayerService.getCurrentPosition() <= 1000) {
					System.out.println("下一个------------");
					nextMusic();
				}
				setPauseButtonImage(mediaPlayerService.isPlaying());
			}
			handler.postDelayed(this, 1000);

		}
	};
}
