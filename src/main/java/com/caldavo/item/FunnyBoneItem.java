/*
 * Curio item with no behavior beyond what CurioItem itself defines.
 */
package com.caldavo.item;

import com.caldavo.CurioItem;

public class FunnyBoneItem extends CurioItem {
    public FunnyBoneItem(Properties properties) {
        super(properties);
    }
}
