/*
 * A final class with no fields or methods, holding no state.
 */
package com.mivorio.dev451694.app437142;

public final class EmptyHolder {
}
