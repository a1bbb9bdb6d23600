/*
 * A Runnable that starts the stored animation on the stored view each time it runs; both are fixed
 * when it is constructed.
 */
package com.mivorio.dev451694.app437142;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts an animation on a view when run.
 */
final class AnimationStarter implements Runnable {
    final View view;
    final Animation animation;

    AnimationStarter(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        view.startAnimation(animation);
    }
}
