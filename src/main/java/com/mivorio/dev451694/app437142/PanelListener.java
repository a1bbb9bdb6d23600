package com.mivorio.dev451694.app437142;

/**
 * Listener of an {@link AnimatedPanel}; it declares no methods of its own.
 */
public interface PanelListener {
}
