/*
 * Two slide-out directions; AnimatedPanelTest shows a panel in each of them.
 */
package com.mivorio.dev451694.app437142;

/**
 * The way an {@link AnimatedPanel} slides out of sight.
 */
public enum Direction {
    DOWN,

    UP
}
