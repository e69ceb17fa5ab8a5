/*
 * Curio item whose constructor only passes its properties to CurioItem.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class DealmakerItem extends CurioItem {
    public DealmakerItem(Properties properties) {
        super(properties);
    }
}
