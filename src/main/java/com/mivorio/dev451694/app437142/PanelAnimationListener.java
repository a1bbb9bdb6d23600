/*
 * Attached to a slide-out animation, it sets the view GONE in onAnimationEnd and ignores start and
 * repeat. GONE also gives up the view's layout space, while the view stays a child of its parent.
 */
package com.mivorio.dev451694.app437142;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel's view once its slide-out animation ends.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
    final View view;

    PanelAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
