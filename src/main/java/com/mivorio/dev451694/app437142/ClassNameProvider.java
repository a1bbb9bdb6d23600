package com.mivorio.dev451694.app437142;

import android.content.Context;

/**
 * Interface to support loading of the correct activity class during navigation.
 */
public interface ClassNameProvider {
	/**
	 * Provides list of activity class names to support dashboard navigation.
	 * 
	 * @param c context for resource loading, etc. 
	 * @return array of class names.
	 */
	String[] getClassNamesArray(Context c);
}
