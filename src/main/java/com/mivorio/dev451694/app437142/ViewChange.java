/*
 * Names the kinds of view change: center, move, zoom, layout and reset.
 */
package com.mivorio.dev451694.app437142;

public enum ViewChange {
	
	Center,

	Move,

	Zoom,

	Layout,

	Reset
}
