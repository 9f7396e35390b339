/*
 * Plays a frame-by-frame animation in one ImageView. A Runnable reposted on a Handler every
 * frameLength milliseconds picks the next drawable resource ID. It hands that ID to an AsyncTask,
 * which decodes it downsampled by a factor chosen from screen size and scaled to the requested
 * width and height. Frame IDs are set first by a loadAnimation overload, either passed in or found
 * by probing drawable names, and startAnimation then begins playback. The animationState integer
 * is shared by the tick, the decode tasks and the pause, resume and stop calls.
 */
package pl.weldevo.tictactoe;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

class ImageAnimation {

	public static final float GRAPHICS_SOURCES_WIDTH = 1920f;
	public static final int NULL = 0;
	public static final int RUNNING = 1;
	public static final int PAUSED = 2;
	public static final int STOPPED = 3;

	public static final int ONCE = 1;
	public static final int INFINITE = 2;

	public static final int REPEAT = 0;
	public static final int MAX_FRAMES = 150;

	private Handler animationHandler;
	private Context context;
	private int[] animationIdsArray;
	private int currentFrame;
	/**
	 * Lowest currentFrame at which a finished decode may still be shown; it limits display to one
	 * decoded bitmap per tick.
	 */
	private int nextFrame;
	long frameLength;
	private int repeatsDone;
	private int repeatCount;
	private int animationState;
	private int animationRepeatMode;
	private ImageView animatedImageView;
	private int animatedImageHeight;
	private int animatedImageWidth;
	/**
	 * Busy flags for the two tracked decode slots, set when a task is built and cleared in
	 * onPostExecute.
	 */
	private boolean processingBitmap;
	private boolean processingBitmap2;
	private ImageAnimationListener imageAnimationListener;
	private Runnable animationRunnable;
	private Options bitmapOptions;

	public ImageAnimation(Context context, ImageView imageView, int animatedImageWidth, int animatedImageHeight) {

		this.animationHandler = new Handler();
		frameLength = 60;
		repeatsDone = 0;
		repeatCount = 0;
		animationState = NULL;
		animationRepeatMode = INFINITE;

		this.context = context;

		currentFrame = 0;
		nextFrame = currentFrame + 1;

		this.animatedImageView = imageView;
		this.animatedImageWidth = animatedImageWidth;
		this.animatedImageHeight = animatedImageHeight;

		// Takes heightPixels in portrait and widthPixels otherwise, then picks inSampleSize from
		// its ratio to 1920: 1080 gives 0.5625, so 2; 720 gives 0.375, so 4; 1440 gives 0.75, so
		// 1.
		int width;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			width = metrics.heightPixels;
		} else {
			width = metrics.widthPixels;
		}

		int inSampleSize = 1;

		if (width / GRAPHICS_SOURCES_WIDTH > 0.7f) {
			inSampleSize = 1;
		} else if (width / GRAPHICS_SOURCES_WIDTH > 0.4f) {
			inSampleSize = 2;
		} else {
			inSampleSize = 4;
		}
		Log.d("Maniak", "if(" + width + " / " + GRAPHICS_SOURCES_WIDTH + " = " + width / GRAPHICS_SOURCES_WIDTH
				+ " > 0.7  -- sampleSize; " + inSampleSize);

		bitmapOptions = new Options();
		bitmapOptions.inSampleSize = inSampleSize;

	}

	public int getRepeatCount() {
		return repeatCount;
	}

	/**
	 * Counts of 1 or less become a single pass in ONCE mode; larger counts select REPEAT mode, and
	 * runAnimation stops after that many passes.
	 */
	public void setRepeatCount(int repeatCount) {
		if (repeatCount <= 1) {
			repeatCount = 1;
			this.animationRepeatMode = ONCE;
		} else {
			this.animationRepeatMode = REPEAT;
		}
		this.repeatCount = repeatCount;
	}

	public void loadAndStartAnimation(String imageName, int frameLength) {

		this.frameLength = frameLength;
		loadAnimation(imageName);
		currentFrame = 0;
		startAnimation(this.frameLength);
	}

	public void loadAndStartAnimation(int[] resources, int frameLength) {

		this.frameLength = frameLength;
		loadAnimation(resources);
		currentFrame = 0;
		startAnimation(this.frameLength);
	}

	public void loadAndStartAnimation(String[] filePrefixArray, int frameLength) {

		this.frameLength = frameLength;
		loadAnimation(filePrefixArray);
		startAnimation(this.frameLength);
		currentFrame = 0;
	}

	/**
	 * For each prefix, probes names prefix0, prefix1 and so on, appending found IDs in order; a
	 * prefix ends at its first missing index or after index MAX_FRAMES + 1, so up to 152 frames
	 * each.
	 */
	private void loadAnimation(String[] filePrefixArray) {
		int resId, i;
		ArrayList<Integer> array = new ArrayList<Integer>();

		for (int j = 0; j < filePrefixArray.length; j++) {

			for (i = 0; true; i++) {

				resId = context.getResources().getIdentifier(filePrefixArray[j] + i, "drawable",
						context.getPackageName());

				if (resId != 0) {
					array.add(resId);
				}

				// With walk0 to walk2 present, three IDs are added and walk3 returns 0, ending
				// that prefix; a missing walk0 yields no frames even if walk1 exists.
				if (i <= MAX_FRAMES && resId > 0) {
					continue;
				} else {
					break;
				}
			}
		}
		animationIdsArray = new int[array.size()];

		for (i = 0; i < array.size(); i++) {
			animationIdsArray[i] = array.get(i);
		}
		
	}

	private void loadAnimation(int[] resources) {

		// Keeps the caller's array itself, so later edits to it change the frames played.
		animationIdsArray = resources;

	}

	public void loadAnimation(String filePrefix) {

		int resId, i;

		ArrayList<Integer> array = new ArrayList<Integer>();
		for (i = 0; true; i++) {
			resId = context.getResources().getIdentifier(filePrefix + i, "drawable", context.getPackageName());
			if (resId != 0) {
				array.add(resId);
			}
			if (i <= MAX_FRAMES && resId > 0) {
				continue;
			} else {
				break;
			}
		}

		animationIdsArray = new int[array.size()];

		for (i = 0; i < array.size(); i++) {
			animationIdsArray[i] = array.get(i);
		}
	}

	/**
	 * Uses slot 0 if free, else slot 1; when both are busy, slot 3 starts a decode that sets and
	 * clears neither flag.
	 */
	public void loadBitmap(int resId, ImageView imageView) {
		if (processingBitmap == false) {
			BitmapWorkerTask task = new BitmapWorkerTask(imageView, 0);
			task.execute(resId);
		} else if (processingBitmap2 == false) {
			BitmapWorkerTask task = new BitmapWorkerTask(imageView, 1);
			task.execute(resId);
		} else {
			BitmapWorkerTask task = new BitmapWorkerTask(imageView, 3);
			task.execute(resId);
		}
	}

	class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {
		private final WeakReference<ImageView> imageViewReference;
		private int data = 0;
		private final int slot;

		public BitmapWorkerTask(ImageView imageView, int slot) {
			imageViewReference = new WeakReference<ImageView>(imageView);
			this.slot = slot;

			if (slot == 0) {
				processingBitmap = true;
			} else if (slot == 1) {
				processingBitmap2 = true;
			}
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {

			if (animationState == RUNNING) {
				data = params[0];
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), data, bitmapOptions);
				return Bitmap.createScaledBitmap(bitmap, animatedImageWidth, animatedImageHeight, true);
			}
			return null;

		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (slot == 0) {
				processingBitmap = false;
			} else if (slot == 1) {
				processingBitmap2 = false;
			}
			if (imageViewReference != null && bitmap != null && animationState == RUNNING) {
				final ImageView imageView = imageViewReference.get();
				if (imageView != null) {
					// currentFrame is already one past the posted frame: after frame 4 is posted,
					// currentFrame 5 reaches nextFrame 5, so it shows and nextFrame becomes 6;
					// another result before the next tick is dropped.
					if (currentFrame >= nextFrame) {
						imageView.setImageBitmap(bitmap);
						nextFrame = currentFrame + 1;
					}
				}
			}
		}
	}

	public void stopAnimation() {
		animationState = STOPPED;
	}

	public int getAnimationRepeatMode() {
		return animationRepeatMode;
	}

	/**
	 * Values above INFINITE clamp to INFINITE and negatives to REPEAT; 0, 1 and 2 pass through
	 * unchanged.
	 */
	public void setAnimationRepeatMode(int animationRepeatMode) {
		if (animationRepeatMode > INFINITE) {
			animationRepeatMode = INFINITE;
		} else if (animationRepeatMode < 0) {
			animationRepeatMode = REPEAT;
		}
		this.animationRepeatMode = animationRepeatMode;
	}

	public void startAnimation(long frameLength) {

		stopAnimation();

		repeatsDone = 0;
		currentFrame = 0;
		nextFrame = 1;

		animationState = RUNNING;
		this.frameLength = frameLength;
		runAnimation();
	}

	private void restartAnimation() {
		animationState = RUNNING;
		runAnimation();
	}

	private void runAnimation() { // queue next event

		animationHandler.removeCallbacks(animationRunnable);
		animationRunnable = new Runnable() {
			public void run() {

				try {
					// At the end of a pass, INFINITE wraps to frame 0; otherwise repeatsDone
					// counts passes, so with repeatCount 2 the first end restarts and the second
					// sets STOPPED and calls the listener.
					if (animationIdsArray != null && currentFrame >= animationIdsArray.length
							&& animationState == RUNNING) {

						if (animationRepeatMode == INFINITE) {
							// Kontynuuj
							currentFrame = 0;
							nextFrame = 1;
						} else {

							repeatsDone++;

							if (repeatsDone < repeatCount) {
								currentFrame = 0;
								nextFrame = 1;
							} else {
								animationState = STOPPED;
								if (imageAnimationListener != null) {
									imageAnimationListener.onAnimationEnd();
								}
							}
						}
					}

					if (animationIdsArray != null && animationIdsArray.length > 0 && animationState == RUNNING) {

						// In INFINITE mode with both slots busy, the frame is skipped but
						// currentFrame still advances, keeping timing steady; other modes start an
						// untracked decode instead.
						if (animationRepeatMode == INFINITE && processingBitmap == true && processingBitmap2 == true) {
							// oba zadania wczytywania zajęte - pomiń tę klatkę
						} else {
							loadBitmap(animationIdsArray[currentFrame], animatedImageView);
						}
						currentFrame++;
						// Reposts only while RUNNING, so pausing, stopping or finishing the last
						// pass ends the tick chain.
						animationHandler.postDelayed(animationRunnable, frameLength);
					}
				} catch (Exception e) {
					Log.e("Maniak", e.toString());
					animationState = STOPPED;
				}
			}
		};
		animationHandler.postDelayed(animationRunnable, frameLength + 50);
	}

	public boolean isRunning() {
		return animationState == RUNNING;
	}

	public void pauseAnimation() {
		if (animationState == RUNNING) {
			animationState = PAUSED;
		}
	}

	/**
	 * Continues from the saved currentFrame and repeatsDone instead of restarting; a STOPPED
	 * animation is not resumed.
	 */
	public void resumeAnimation() {
		if (animationState == PAUSED) {
			restartAnimation();
		}
	}

	public void setImageAnimationListener(ImageAnimationListener eventListener) {
		imageAnimationListener = eventListener;
	}

}
