/*
 * Lists the possible side values: no edge, the left edge or the right edge.
 */
package com.mivorio.dev451694.app437142;

enum EdgeSide {
	NONE,

	LEFT,

	RIGHT
}
