/*
 * Turns a full-screen layout of buttons into a sound pad. onCreate finds seven white-key buttons
 * and sixteen other buttons, and gives each one its own touch listener that calls play() with one
 * raw audio resource when a finger goes down. All keys share one MediaPlayer field. play()
 * releases the player held there and replaces it with a new one, so a new press stops the sound
 * before it. The completion listener, the error listener and onDestroy each release that same
 * field. back() opens the start screen.
 */
package com.seldanix.voicekey;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends Activity {

	/**
	 * Shared by every key listener, both player listeners and onDestroy. play() replaces it on
	 * each call, and onCompletion can leave it null, so code that reads it must allow for null.
	 */
	private MediaPlayer mediaPlayer01;
	/**
	 * White keys, bound to the white1 to white7 ids in the main layout, each with its own listener
	 * class.
	 */
	private Button Button_white1;
	private Button Button_white2;
	private Button Button_white3;
	private Button Button_white4;
	private Button Button_white5;
	private Button Button_white6;
	private Button Button_white7;
	/**
	 * Remaining keys. Several fields differ from their view ids: Button_dingne uses dinger,
	 * Button_bongo uses bogo, Button_cowbell uses cobl and Button_snare uses snre. Search by id
	 * when editing the layout.
	 */
	private Button Button_kaca;
	private Button Button_deni;
	private Button Button_dingne;
	private Button Button_don;
	private Button Button_bongo;
	private Button Button_cowbell;
	private Button Button_fus;
	private Button Button_fuso;
	private Button Button_sare;
	private Button Button_snare;
	private Button Button_tom;
	private Button Button_aaa;
	private Button Button_aab;
	private Button Button_aac;
	private Button Button_bba;
	private Button Button_bbb;

	/** Called when the activity is first created. */
	// 创建按键监听（去掉标题栏全屏）
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// The full-screen flag is set on the window before any content is attached.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or the framework throws. Moving it
		// below the next line would crash onCreate.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// An empty player, so the first play() has an object to release and the listeners set at
		// the end of onCreate have a target.
		mediaPlayer01 = new MediaPlayer();
		// 创建白键
		Button_white1 = (Button) findViewById(R.id.white1);
		Button_white2 = (Button) findViewById(R.id.white2);
		Button_white3 = (Button) findViewById(R.id.white3);
		Button_white4 = (Button) findViewById(R.id.white4);
		Button_white5 = (Button) findViewById(R.id.white5);
		Button_white6 = (Button) findViewById(R.id.white6);
		Button_white7 = (Button) findViewById(R.id.white7);
		// 创建黑键
		Button_kaca = (Button) findViewById(R.id.kaca);
		Button_deni = (Button) findViewById(R.id.deni);
		Button_dingne = (Button) findViewById(R.id.dinger);
		Button_don = (Button) findViewById(R.id.don);
		Button_bongo = (Button) findViewById(R.id.bogo);
		Button_cowbell = (Button) findViewById(R.id.cobl);
		Button_fus = (Button) findViewById(R.id.fus);
		Button_fuso = (Button) findViewById(R.id.fuso);
		Button_sare = (Button) findViewById(R.id.sare);
		Button_snare = (Button) findViewById(R.id.snre);
		Button_tom = (Button) findViewById(R.id.tom);
		Button_aaa = (Button) findViewById(R.id.aaa);
		Button_aab = (Button) findViewById(R.id.aab);
		Button_aac = (Button) findViewById(R.id.aac);
		Button_bba = (Button) findViewById(R.id.bba);
		Button_bbb = (Button) findViewById(R.id.bbb);

		// 白建监听
		Button_white1.setOnTouchListener(new White1TouchListener());
		Button_white2.setOnTouchListener(new White2TouchListener());
		Button_white3.setOnTouchListener(new White3TouchListener());
		Button_white4.setOnTouchListener(new White4TouchListener());
		Button_white5.setOnTouchListener(new White5TouchListener());
		Button_white6.setOnTouchListener(new White6TouchListener());
		Button_white7.setOnTouchListener(new White7TouchListener());

		// 黑键监听
		Button_kaca.setOnTouchListener(new KacaTouchListener());
		Button_deni.setOnTouchListener(new DeniTouchListener());
		Button_dingne.setOnTouchListener(new DingneTouchListener());

		Button_don.setOnTouchListener(new DonTouchListener());
		Button_bongo.setOnTouchListener(new BongoTouchListener());
		Button_cowbell.setOnTouchListener(new CowbellTouchListener());
		Button_fus.setOnTouchListener(new FusTouchListener());
		Button_fuso.setOnTouchListener(new FusoTouchListener());
		Button_sare.setOnTouchListener(new SareTouchListener());
		Button_snare.setOnTouchListener(new SnareTouchListener());
		Button_tom.setOnTouchListener(new TomTouchListener());
		Button_aaa.setOnTouchListener(new AaaTouchListener());
		Button_aab.setOnTouchListener(new AabTouchListener());
		Button_aac.setOnTouchListener(new AacTouchListener());
		Button_bba.setOnTouchListener(new BbaTouchListener());
		Button_bbb.setOnTouchListener(new BbbTouchListener());

		mediaPlayer01.setOnCompletionListener(new ReleaseOnCompletionListener());
		mediaPlayer01.setOnErrorListener(new ReleaseOnErrorListener());

	}

	/**
	 * Public with a single View parameter, the shape an android:onClick attribute in a layout
	 * needs. It starts StrartMain without finishing this activity, so this screen stays on the
	 * back stack beneath it.
	 */
	public void back(View v) {
		Intent intent = new Intent();
		// 从MainActivity跳转到StrartMain
		intent.setClass(MainActivity.this, StrartMain.class);
		startActivity(intent);
	}

	/**
	 * Releases the shared player and shows an error toast. An exception from either step is only
	 * printed, so the callback still returns.
	 */
	class ReleaseAndToastOnErrorListener implements MediaPlayer.OnErrorListener {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// 当mediaplayer发生错误时调用释放资源方法
			try {
				mediaPlayer01.release();
				Toast.makeText(MainActivity.this, "错误", Toast.LENGTH_SHORT)
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returning false reports the error as not handled, and MediaPlayer then goes on to
			// call the player's completion listener.
			return false;
		}
	}
	
	//创建播放方法
	//每次播放前先释放上一个播放器，再创建新的播放器
	private void play(int resId)
	{
		 // Order matters: the old player is released first, so two key sounds never overlap. A
		 // prepared player is then created from resId and started. Example: tapping white1 and
		 // then kaca stops white1's sound at the release step of kaca's call.
		 try{
			mediaPlayer01.release();
			// MediaPlayer.create returns null when the resource cannot be prepared. The start()
			// call then throws, and the catch block reports it.
			mediaPlayer01 = MediaPlayer.create(this, resId);
			 mediaPlayer01.start();
			 
		 } catch (Exception e) {
				// Any failure in release, create or start ends here. The toast shows "错误" followed
				// by the exception message, and the field keeps whatever value it held at the
				// moment of failure.
				Toast.makeText(this,
						"错误" + e.getMessage(), Toast.LENGTH_SHORT).show();
		 }
	}

	/**
	 * Releases the shared field rather than the mp argument, then clears it so onDestroy does not
	 * release it again. A toast appears each time a sound finishes.
	 */
	class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
		//播放完成时触发
		@Override
		public void onCompletion(MediaPlayer mp) {
			// 播放完成时调用释放资源方法
			mediaPlayer01.release();
			mediaPlayer01 = null;
			Toast.makeText(MainActivity.this, "资源释放", Toast.LENGTH_SHORT).show();
		}
	}

	class ReleaseOnErrorListener implements MediaPlayer.OnErrorListener {

		public boolean onError(MediaPlayer mp, int what, int extra) {
			// 当mediaplayer发生错误时调用释放资源方法
			try {
				// Same steps as ReleaseAndToastOnErrorListener. This is the error listener
				// attached in onCreate.
				mediaPlayer01.release();
				Toast.makeText(MainActivity.this, "错误", Toast.LENGTH_SHORT)
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// As above, false lets MediaPlayer follow the error with a call to onCompletion, so
			// both release paths can run for one error.
			return false;
		}

	}

	// 白键
	class White1TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			// Only finger-down plays a sound. Move, up and cancel events fall through, so holding
			// a key does not repeat it.
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white1);
			}
			// Returning false leaves the event unconsumed, so the Button still handles its own
			// pressed state and click processing.
			return false;
		}
	}

	class White2TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white2);
			}
			return false;
		}
	}

	class White3TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white3);
			}
			return false;
		}
	}

	class White4TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white4);
			}
			return false;
		}
	}

	class White5TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white5);
			}
			return false;
		}
	}

	class White6TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white6);
			}
			return false;
		}
	}

	class White7TouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.white7);
			}
			return false;
		}

	}

	// 黑键

	class KacaTouchListener implements View.OnTouchListener {
		/**
		 * These listeners keep no state of their own. Everything goes through play() and the
		 * shared player.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.kaca);
			}
			return false;
		}
	}

	class DeniTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.deni);
			}
			return false;
		}
	}

	class DingneTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.dingne);
			}
			return false;
		}
	}

	class DonTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.don);
			}
			return false;
		}
	}

	/**
	 * The field is Button_bongo, the view id is bogo and the resource is R.raw.bongo.
	 */
	class BongoTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.bongo);
			}
			return false;
		}
	}

	/**
	 * The view id is cobl, while the sound comes from R.raw.cowbell.
	 */
	class CowbellTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.cowbell);
			}
			return false;
		}
	}

	class FusTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.fus);
			}
			return false;
		}
	}

	class FusoTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.fuso);
			}
			return false;
		}

	}

	class SareTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.sare);
			}
			return false;
		}
	}

	class SnareTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.snare);
			}
			return false;
		}
	}

	class TomTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.tom);
			}
			return false;
		}

	}

	/**
	 * The aaa to bbb keys follow the same pattern, and their ids, field names and raw resources
	 * all match.
	 */
	class AaaTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.aaa);
			}
			return false;
		}
	}

	class AabTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();

			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.aab);
			}
			return false;
		}
	}

	class AacTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.aac);
			}
			return false;
		}
	}

	class BbaTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.bba);
			}
			return false;
		}
	}

	class BbbTouchListener implements View.OnTouchListener {
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				play(R.raw.bbb);
			}
			return false;
		}

	}
	
	//销毁时释放播放器
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The check covers the case where onCompletion has already released and cleared the
		// player. Otherwise the player still held is released here, so audio stops when the
		// activity is destroyed.
		if (mediaPlayer01 != null) {
			mediaPlayer01.release();
			mediaPlayer01 = null;
		}
	}


}
