/*
 * Curio item that only forwards its properties to the CurioItem constructor.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class JevilstailItem extends CurioItem {
    public JevilstailItem(Properties properties) {
        super(properties);
    }
}
