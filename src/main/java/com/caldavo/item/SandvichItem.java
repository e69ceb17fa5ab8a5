/*
 * Item subclass whose constructor passes properties straight to Item.
 */
package com.caldavo.item;

import net.minecraft.world.item.Item;

public class SandvichItem extends Item {
    public SandvichItem(Properties properties) {
        super(properties);
    }
}
