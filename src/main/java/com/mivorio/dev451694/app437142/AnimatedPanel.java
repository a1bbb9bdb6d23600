package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Optional animated panel. Subclasses provide the layout resource and populate
 * the layout with necessary content.
 */
public abstract class AnimatedPanel {

	boolean visible = false;
	
	private boolean dismissed = false;
	
	PanelListener listener;

	/**
	 * Determines whether the panel should show.
	 *  
	 *  @return true if the panel should show, false otherwise.
	 */
	protected abstract boolean canShow();
	
	/**
	 * Provides the layout resource that is inflated during show().
	 * 
	 * @return id of the layout resource to be inflated during show().
	 */
	protected abstract int getLayoutRes();
	
	/**
	 * Fills the inflated layout with content and performs any one-time setup necessary.
	 * 
	 * @param a the current Activity
	 * @param v the inflated layout
	 * @return true if successful
	 */
	protected abstract boolean populate(Activity a, View v);
	
	/**
	 * Optional method for those few panels that need to operate during onAttach(). 
	 * 
	 * @param a the current Activity
	 */
	protected void onAttach(Activity a) {
		// no-op
	}

	/**
	 * Optional method for those few panels that need to operate during onResume().
	 * 
	 * @param a
	 */
	protected void onResume(Activity a) {
		// no-op
	}
	
	/**
	 * Optional method for those few panels that need to operate during onPause().
	 * 
	 * @param a	
	 */
	protected void onPause(Activity a) {
		// no-op
	}
	
	/**
	 * Convenience method for showing an AnimatedPanel. The candidate panel is checked against the 
	 * canShow() method to define visibility.
	 * 
	 * @param a current Activity
	 * @param parent content view
	 * @param dir direction
	 * @return true if the panel was added, false otherwise
	 */
	public boolean show(Activity a, ViewGroup parent, Direction dir) {
		// Stays false when the activity or parent is null, or no view was inflated.
		boolean success = false;
		if (a != null && parent != null) {
		    LayoutInflater inflater = a.getLayoutInflater();
		    int res = getLayoutRes();
		    
			View view = null;
			// test that we can actually view this panel... if so, inflate the layout
			if (canShow() && inflater != null) {
			    view = inflater.inflate(res, null);
			    if (view != null) {
			    	populate(a, view);
			    }
			}
			
			if (view != null) {
				// The view is added before any animation, so it is visible until the animation
				// starts. dir must not be null, since a switch on a null enum throws
				// NullPointerException.
				parent.addView(view);
				// schedule animation depending on direction.
				switch (dir) {
				case DOWN:
					if (AnimationSupport.isAvailable(a)) {
						Handler handler = new Handler();
						// Slides down by the panel's own height (toY 1.0 relative to self).
						TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 1.0f);
						trans.setDuration(500);
						trans.setInterpolator(new AccelerateInterpolator(1.0f));
						trans.setAnimationListener(new PanelAnimationListener(view));
						// Starts 20 seconds after showing (20 * 1000 ms) and lasts 500 ms.
						handler.postDelayed(new AnimationStarter(view, trans), 20 * 1000L);
						success = true;
					}
					break;
				case UP:
					if (AnimationSupport.isAvailable(a)) {
						Handler handler = new Handler();
						// Slides up by the panel's own height (toY -1.0 relative to self).
						TranslateAnimation trans = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
								Animation.RELATIVE_TO_SELF, -1.0f);
						trans.setDuration(500);
						trans.setInterpolator(new AccelerateInterpolator(1.0f));
						trans.setAnimationListener(new PanelAnimationListener(view));
						handler.postDelayed(new AnimationStarter(view, trans), 20 * 1000L);
					}
					break;
				}
				// True whenever the view was added, even without animation support.
				success = true;
			}
		}
		return success;
	}
}
