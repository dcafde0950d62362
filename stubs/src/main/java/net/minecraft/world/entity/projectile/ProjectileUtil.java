// Stand-in for Minecraft's ProjectileUtil: only what Compound V calls.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    // The nearest entity in the box, other than the shooter, whose slightly grown box the segment enters.
    public static EntityHitResult m_37287_(Entity shooter, Vec3 start, Vec3 end, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult nearest = null;
        double best = maxDistanceSqr;
        for (Entity entity : shooter.m_9236_().m_6443_(Entity.class, box, candidate -> candidate != shooter && filter.test(candidate))) {
            Optional<Vec3> hit = entity.m_20191_().m_82400_(0.3).m_82371_(start, end);
            if (hit.isPresent() && start.m_82557_(hit.get()) < best) {
                best = start.m_82557_(hit.get());
                // The hit point is dropped; the game's result carries it.
                nearest = new EntityHitResult(entity);
            }
        }
        return nearest;
    }
}
