/*
 * A mutable holder for one icon load; position and callback are filled in after construction and
 * read by the loader's worker.
 */
package com.mivorio.dev451694.app437142;

/**
 * One queued icon load: owning loader, row position and callback.
 */
final class IconRequest {
    final IconLoader loader;
    int position;
    IconViewCallback callback;

    IconRequest(IconLoader loader) {
        this.loader = loader;
    }
}
