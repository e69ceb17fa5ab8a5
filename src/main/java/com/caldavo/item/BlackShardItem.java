/*
 * Curio item that adds nothing to CurioItem's construction or behavior.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class BlackShardItem extends CurioItem {
    public BlackShardItem(Properties properties) {
        super(properties);
    }
}
