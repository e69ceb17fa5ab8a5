/*
 * Curio item whose only member forwards its properties to CurioItem.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class ShadowMantleItem extends CurioItem {
    public ShadowMantleItem(Properties properties) {
        super(properties);
    }
}
