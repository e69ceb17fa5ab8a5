/*
 * Curio item with only a constructor that defers to CurioItem.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class ThornRingItem extends CurioItem {
    public ThornRingItem(Properties properties) {
        super(properties);
    }
}
