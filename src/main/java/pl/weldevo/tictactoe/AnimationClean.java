package pl.weldevo.tictactoe;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays the 14 "clean" frames on an ImageView with a sound. A Handler steps the frames, and the
 * state field uses the NULL..STOPPED constants.
 */
public class AnimationClean {

	public static final int NULL = 0;
	public static final int RUNNING = 1;
	public static final int PAUSED = 2;
	public static final int STOPPED = 3;
	private static final String PREFERENCES_NAME = "myPreferences";

	public static final float GRAPHICS_SOURCES_WIDTH = 1920f;
	public static final int[] LIST_CLEAN = { R.drawable.clean1, R.drawable.clean2, R.drawable.clean3, R.drawable.clean4,
			R.drawable.clean5, R.drawable.clean6, R.drawable.clean7, R.drawable.clean8, R.drawable.clean9,
			R.drawable.clean10, R.drawable.clean11, R.drawable.clean12, R.drawable.clean13, R.drawable.clean14 };
	/**
	 * Static, so each new AnimationClean decodes a fresh set and replaces the frames for every
	 * instance.
	 */
	public static Bitmap[] clean; // zdefiniuj obrazki jako tablica bitmap

	private Handler mHandler = new Handler(); // obiekt, który będzie odpalał
												// animacje
	private Runnable mRunnable; // obiekt do którego trafi animacja i później
								// wykona się
	private boolean soundLoaded = false; // =true, jesli plik audio zostal
											// załadowany
	private Context mContext; // kontekst
	private int button;// dźwięk przycisku
	private int cleanSound;
	long frameLength = 60; // czas pojedynczej klatki
	private SoundPool sp; // klasa, ktora służy do odtworzenia dźwięku
	private SharedPreferences preferences;// obiekt, ktory przechowuje ustawinia
	private SharedPreferences.Editor prefEditor; // edytuje ustawienia
	private Options bitmapOptions; // opcje wczytywane dla bitmapy
	private ImageView animatedImageView; // podgląd obrazka

	private int currentFrame; // aktualna klatka
	private int animationState = NULL; // state
	private ImageAnimationListener cleanListener; // listener

	public AnimationClean(Context context) {
		mContext = context; // kontekst

		clean = new Bitmap[LIST_CLEAN.length]; // klatki animacji
		currentFrame = 0;

		preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		prefEditor = preferences.edit();

		sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		sp.setOnLoadCompleteListener(new OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
				soundLoaded = true; // po załadowaniu dźwieku zmieniamy flagę
									// czy dźwięk załadowany
			}
		});
		cleanSound = sp.load(mContext, R.raw.clean, 1);
		button = sp.load(mContext, R.raw.button, 1);
		int width;

		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics(); // pobierz
																				// wszyskie
																				// wymiary
																				// ekranu
		if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait reads heightPixels, otherwise widthPixels, and the result is compared
			// against the 1920 px source width.
			width = metrics.heightPixels; // jeżeli jesteśmy w orientacji
											// portrait to pobierz height
		} else {
			width = metrics.widthPixels; // w przeciwnym razie pobierz width
		}

		int inSampleSize = 1;

		// Example: 1920 gives 1.0 and sample 1, 1080 gives 0.5625 and sample 2, 720 gives 0.375
		// and sample 4. Sampling only cuts decode memory.
		if (width / GRAPHICS_SOURCES_WIDTH > 0.7f) {
			inSampleSize = 1;
		} else if (width / GRAPHICS_SOURCES_WIDTH > 0.4f) {
			inSampleSize = 2;
		} else {
			inSampleSize = 4;
		}

		bitmapOptions = new Options();
		bitmapOptions.inSampleSize = inSampleSize;

		for (int i = 0; i < clean.length; i++) { // wczytuj kolejno obrazki
			Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), LIST_CLEAN[i],
					bitmapOptions);
			// The final size depends only on width, not inSampleSize. Example: width 1920 gives
			// 885 x 822.
			clean[i] = Bitmap.createScaledBitmap(bitmap, (int) (0.4611111f * width),
					(int) (0.42828283f * width), true);
		}

		// Free and max heap, in units of 100000 bytes.
		Log.d("Maniak",
				"AnimationClean - " + (((Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) / 100000))
						+ " / " + (((Runtime.getRuntime().maxMemory() / 100000))));
	}

	public void StartAnimation(ImageView imageView, int time) { // przekaż
																// podgląd
																// animacji, i
																// czas
		stopAnimation(); // zaplanuj wyłączenie bierzacej animacji
		// The flag is set when any sample finishes loading, so an early call may stay silent.
		if (soundLoaded) {
			// Sound is on unless "SoundPref" was saved as false.
			if (preferences.getBoolean("SoundPref", true)) {
				sp.play(cleanSound, 1f, 1f, 0, 0, 1f); // dźwięk, głośność
														// lewego i prawego
														// kanału
			}
		}
		animatedImageView = imageView; // przypisz odczytany podgląd
		animatedImageView.setVisibility(View.VISIBLE);
		frameLength = time; // czas klatki animacji
		animationState = RUNNING; // animacja działa
		currentFrame = 0;
		runAnimation(); // i uruchom animację
	}

	public void loadBitmap(Bitmap bitmap, ImageView imageView) { // metoda do
																	// ladowania
																	// klatek
		if (imageView != null && bitmap != null && animationState == RUNNING) {
			imageView.setImageBitmap(bitmap);
		}
	}

	public void stopAnimation() { // stop animacji
		animationState = STOPPED; // wstaw odpowidnie flagi
	}

	private void restartAnimation() { // restart animacji
		animationState = RUNNING; // powiedz, że dziła
		runAnimation(); // i uruchom aktualną klatkę
	}

	private void runAnimation() { // queue next event
		// Removes any pending tick so only one loop posts at a time.
		mHandler.removeCallbacks(mRunnable);
		// new Handler() binds to the calling thread's Looper, so this must run on a Looper thread
		// such as the UI thread.
		mHandler = new Handler();
		mRunnable = new Runnable() { // runnable gdzie robimy main loop
										// animacji
			@Override
			public void run() {
				try {
					// All 14 frames are shown. The end sound plays only when a listener is set.
					if (currentFrame > (clean.length - 1) && animationState == RUNNING) { // zakonczenie
																							// animacji
						animationState = STOPPED;
						if (cleanListener != null) {
							cleanListener.onAnimationEnd();
							sp.play(button, 0.1f, 0.1f, 0, 0, 1f);// dźwięk
						}
					}

					// Each tick draws one frame and schedules the next after frameLength ms. Once
					// the state leaves RUNNING, nothing is rescheduled.
					if (animationState == RUNNING && currentFrame < clean.length) { // kontynuuj
																					// wykonywanie
																					// animacji
						loadBitmap(clean[currentFrame], animatedImageView);
						currentFrame++; // jako, że dla każdej klatki co daną
										// ilość milisekund odpala się nowy
										// obrazek tworząc sie animacja
						mHandler.postDelayed(mRunnable, frameLength);

					}
				} catch (Exception e) {
					Log.e("Maniak", e.toString()); // log wypisuje w
													// konsoli dane
													// wlasciwości
					animationState = STOPPED; // przestań animacje
				}
			}
		};
		// The first frame appears frameLength + 50 ms after the start.
		mHandler.postDelayed(mRunnable, frameLength + 50);

	}

	public boolean isRunning() {
		return animationState == RUNNING; // running okreslony przez 1 =
											// działa
	}

	/**
	 * The loop ends at its next tick because it stops rescheduling. currentFrame is kept.
	 */
	public void pauseAnimation() {
		if (animationState == RUNNING) {
			animationState = PAUSED; // jeśli działala to ma być paused
		}
	}

	/**
	 * Starts a new loop from the saved currentFrame.
	 */
	public void resumeAnimation() { // resume animacja
		if (animationState == PAUSED) { // jeśli paused
			restartAnimation(); // ma byc restart
		}
	}

	public void setCleanListener(ImageAnimationListener eventListener) {
		cleanListener = eventListener;
	}
}
