// Stand-in for Minecraft's ProjectileUtil: finds the entity that a segment meets first.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter,
            double maxDistanceSqr) {
        Vec3 step = to.m_82546_(from);
        double lengthSqr = step.m_82526_(step);
        Entity nearest = null;
        double best = maxDistanceSqr;
        for (Entity other : shooter.m_9236_().m_6443_(Entity.class, box, filter)) {
            // Minecraft widens boxes by pick radius and takes a start inside one as a
            // zero-distance hit.
            double hit = other == shooter ? -1 : other.m_20191_().clip(from, to);
            double distanceSqr = hit * hit * lengthSqr;
            if (hit >= 0 && distanceSqr < best) {
                best = distanceSqr;
                nearest = other;
            }
        }
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
