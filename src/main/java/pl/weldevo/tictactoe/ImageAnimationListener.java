/*
 * Callback the animation classes invoke when a non-looping run reaches its end.
 */
package pl.weldevo.tictactoe;

public interface ImageAnimationListener {

	public void onAnimationEnd();
	
}
