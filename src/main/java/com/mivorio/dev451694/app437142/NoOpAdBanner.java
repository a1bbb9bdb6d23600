/*
 * An ad banner panel that never appears: show, canShow and populate all return false, and
 * getLayoutRes returns 0.
 */
package com.mivorio.dev451694.app437142;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpAdBanner extends AnimatedPanel {

	@Override
	public final boolean show(Activity activity, ViewGroup group, Direction direction) {
		return false;
	}

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	protected final int getLayoutRes() {
		return 0;
	}

	@Override
	protected final boolean populate(Activity activity, View view) {
		return false;
	}
}
