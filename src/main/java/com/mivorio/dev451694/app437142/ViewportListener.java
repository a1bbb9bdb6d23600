/*
 * Extends ViewListener without adding methods, giving viewport listeners their own narrower type.
 */
package com.mivorio.dev451694.app437142;

public interface ViewportListener extends ViewListener {
}
