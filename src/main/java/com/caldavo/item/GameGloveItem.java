/*
 * Curio item that hands its properties to CurioItem and adds nothing.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class GameGloveItem extends CurioItem {
    public GameGloveItem(Properties properties) {
        super(properties);
    }
}
