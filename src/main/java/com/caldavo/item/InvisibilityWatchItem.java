/*
 * Curio item that adds no members beyond a pass-through constructor.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class InvisibilityWatchItem extends CurioItem {
    public InvisibilityWatchItem(Properties properties) {
        super(properties);
    }
}
