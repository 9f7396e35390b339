/*
 * Runs the splash sequence. It decodes and sizes the background and logo images from the screen
 * height, then plays the logo frame animation. When that ends, it runs the shared clean animation
 * on another image view, and when that ends too it opens the menu and finishes itself. It also
 * sets the static application context and the clean animation on Engine. The logo animation pauses
 * on pause and resumes when window focus returns, and the image views' bitmaps are released on
 * destroy.
 */
package pl.weldevo.tictactoe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Start extends Activity {

	ImageAnimation frameAnimation,cleanAnimation;
	private BitmapFactory.Options bitmapOptions;
	private int screenWidth, screenHeight;
	
	private Bitmap bitmap;
	ImageView imageView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Logs free heap headroom and the maximum heap, both in units of 100000 bytes.
		Log.d("Maniak", "Start.onCreate() - "+(Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory())/100000+" / "+Runtime.getRuntime().maxMemory()/100000);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.starter);
		
		Engine.mContext = getApplicationContext();

		// Hardware volume keys on this screen adjust the music stream.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        bitmapOptions = new BitmapFactory.Options();
		// Sample size shrinks decoded bitmaps on smaller screens: a factor of 2 decodes at half
		// width and height, a quarter of the pixels, and RGB_565 stores 2 bytes per pixel instead
		// of 4.
		bitmapOptions.inSampleSize = calculateSampleSize(screenHeight);
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        
        Engine.animationClean = new AnimationClean(getApplicationContext());
        
        imageView = (ImageView) findViewById(R.id.background);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clean14, bitmapOptions);
		// The background is stretched to exactly fill the screen, ignoring aspect ratio.
		bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight, true);
		imageView.setImageBitmap(bitmap);
		
        imageView = (ImageView) findViewById(R.id.animatedLogo);
    	RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
    	layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
    	// The logo is square, its side a fixed fraction of screen height, and sits centered with
    	// its bottom 40% of the height above the screen's bottom edge; for example, on an 800 px
    	// screen the margin is 320 px.
    	layoutParam.bottomMargin = (int) (screenHeight*0.4f);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.clean14, bitmapOptions);
		bitmap = Bitmap.createScaledBitmap(bitmap, (int) (screenHeight*0.36363637f), (int) (screenHeight*0.36363637f), true);
		imageView.setLayoutParams(layoutParam);
		imageView.setImageBitmap(bitmap);

		frameAnimation = new ImageAnimation(getApplicationContext(),imageView,(int) (screenHeight*0.36363637f),(int) (screenHeight*0.36363637f));
		frameAnimation.setRepeatCount(1);
		frameAnimation.setImageAnimationListener(new ImageAnimationListener() {
			
			@Override
			public void onAnimationEnd() {
				Log.d("Maniak", "frameAnimation ended");
				imageView = (ImageView) findViewById(R.id.backgroundStarter);
				Engine.animationClean.setCleanListener(new ImageAnimationListener() {
					
					@Override
					public void onAnimationEnd() {
						Log.d("Maniak", "animationClean ended");
						Intent intent = new Intent(Start.this, MenuActivity.class);
						startActivity(intent);
						
						Start.this.finish();
					}
				});
				Engine.animationClean.StartAnimation(imageView,100);
			}
		});
		frameAnimation.loadAndStartAnimation(Engine.LIST_LOGO,60);
	}

	@Override
	protected void onPause() {
		frameAnimation.pauseAnimation();
		super.onPause();
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(hasFocus)
			frameAnimation.resumeAnimation();
		super.onWindowFocusChanged(hasFocus);
	
	}
	@Override
	protected void onDestroy() {		
		clearMemory();
		frameAnimation = null;
		cleanAnimation = null;
		super.onDestroy();
	}
    private void clearMemory()
    {
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.startLayout);
		// Exceptions are caught per child, so one failing view does not stop the rest from being
		// released.
		for( int i=0 ; i < rl.getChildCount() ; i++ )
		{
	        try
	        {
				if( rl.getChildAt( i ) instanceof ImageView )
				{
					releaseBitmap( (ImageView)rl.getChildAt( i ) );
				}
			}
	        catch( Exception e )
	        {
	        	e.printStackTrace();
	        }
		}
    }
    
	private void releaseBitmap(ImageView v)
	{
		if(v != null)
		{
			Bitmap b = v.getDrawingCache();
			v.setImageBitmap(null);
			if(b != null)
				b.recycle();
		}
	}
	
	protected static int calculateSampleSize(int screenHeight) {
		return screenHeight/ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.7f ? 1 :  screenHeight/ImageAnimation.GRAPHICS_SOURCES_WIDTH > 0.35f ? 2 : 4;
	}
}
