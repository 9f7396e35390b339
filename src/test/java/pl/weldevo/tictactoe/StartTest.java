package pl.weldevo.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: the launcher's activity plays the logo, then the clean
 * animation with its sound, then opens the menu and finishes. The logo's ImageAnimation can also
 * loop.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	private static int centre(Activity screen, int id) {
		Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	@Test
	public void launcherPlaysBothAnimationsThenOpensTheMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
		assertEquals(1, found.size());
		Class<?> startClass = Class.forName(found.get(0).activityInfo.name);
		launcher.setClassName(app, startClass.getName());

		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity start = Robolectric.buildActivity(startClass.asSubclass(Activity.class), launcher)
				.setup().get();
		// The host's sound device reports the clean sound loaded, as a phone's would.
		SoundPool pool = ReflectionHelpers.getField(Engine.animationClean, "sp");
		ShadowSoundPool sounds = shadowOf(pool);
		sounds.notifyResourceLoaded(R.raw.clean, true);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertTrue(sounds.wasResourcePlayed(R.raw.clean));
		// The logo ends on its last frame (the orange disk) and the clean animation on clean14.
		assertEquals(0xFFFF9800, centre(start, R.id.animatedLogo));
		assertEquals(View.VISIBLE, start.findViewById(R.id.backgroundStarter).getVisibility());
		assertEquals(0xFF1E4D2B, centre(start, R.id.backgroundStarter));
		System.out.println("Started " + startClass.getSimpleName()
				+ " from the launcher; after both animations it opened MenuActivity and finished.");
	}

	@Test
	public void loopingAnimationScalesToWidthByHeightAndShowsFrameZeroAgainAfterTheWrap() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		ImageAnimation animation = new ImageAnimation(RuntimeEnvironment.getApplication(), view, 40, 20);
		// Frame 0 is clean14 (green) and frame 1 the last logo (orange); ticks at 110, 170 and 230 ms.
		animation.loadAndStartAnimation(new int[] { R.drawable.clean14, R.drawable.logo36 }, 60);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(20, shown.getHeight());
		assertEquals(0xFF1E4D2B, shown.getPixel(20, 10));
	}
}
