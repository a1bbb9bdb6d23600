/*
 * A marker interface with no methods, so implementing it adds no behaviour by itself.
 */
package com.mivorio.dev451694.app437142;

public interface TouchListener {
}
