// Stand-in for Forge's PlayerInteractEvent: a player's clicks on entities, blocks and items.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * These events hold only the player and, for EntityInteract, the target, while Forge's also carry
 * the hand and, for blocks, the position.
 */
public class PlayerInteractEvent extends PlayerEvent {

    public PlayerInteractEvent(Player player) {
        super(player);
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(Player player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }

    public static class RightClickBlock extends PlayerInteractEvent {

        public RightClickBlock(Player player) {
            super(player);
        }
    }

    public static class RightClickItem extends PlayerInteractEvent {

        public RightClickItem(Player player) {
            super(player);
        }
    }

    public static class LeftClickBlock extends PlayerInteractEvent {

        public LeftClickBlock(Player player) {
            super(player);
        }
    }
}
