package com.mivorio.dev451694.app437142;

/**
 * Listener for changes of a view; it declares no methods of its own.
 */
public interface ViewListener {
}
