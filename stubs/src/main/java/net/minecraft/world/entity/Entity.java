// Stand-in for Minecraft's Entity: position, movement, look, ticking and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;

    public int f_19797_;
    public boolean f_19864_;
    public float f_19789_;
    public float f_19857_;
    public float f_19858_;
    public RandomSource f_19796_ = RandomSource.m_216327_();
    protected Level f_19853_;
    private int id = nextId++;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private final float width;
    private final float height;
    private int remainingFireTicks;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level, float width, float height) {
        this.f_19853_ = level;
        this.width = width;
        this.height = height;
    }

    public abstract Component m_7755_();

    public String m_6302_() {
        return m_7755_().getString();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public void m_6034_(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public AABB m_20191_() {
        double half = width / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + height, m_20189_() + half);
    }

    public float m_20192_() {
        return height * 0.85F;
    }

    public Vec3 m_146892_() {
        return position.m_82549_(new Vec3(0.0, m_20192_(), 0.0));
    }

    // Yaw 0 looks south (+z), 180 north; pitch 90 looks down.
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(f_19858_);
        double yaw = Math.toRadians(-f_19857_);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_5997_(double x, double y, double z) {
        this.deltaMovement = deltaMovement.m_82549_(new Vec3(x, y, z));
    }

    public boolean m_20096_() {
        // Worked out from the block just below the feet, whereas Minecraft returns a flag that its
        // movement code sets.
        return !f_19853_.m_8055_(BlockPos.m_274561_(m_20185_(), m_20186_() - 0.01, m_20189_())).m_60795_();
    }

    /**
     * Always false in this stub; Minecraft reports the entity's real sprint state.
     */
    public boolean m_20142_() {
        return false;
    }

    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public void m_183634_() {
        f_19789_ = 0.0F;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public DamageSources m_269291_() {
        return f_19853_.m_269111_();
    }

    /**
     * Always false in this stub, whereas Minecraft's players report whether they are in spectator
     * mode.
     */
    public boolean m_5833_() {
        return false;
    }

    /**
     * Always true at this level, whereas Minecraft returns false once the entity has been removed.
     */
    public boolean m_6084_() {
        return true;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    // One tick: count it, move by the delta movement and slow down.
    public void m_8119_() {
        f_19797_++;
        // Minecraft's base entity tick does not move the entity; this stub moves every entity
        // through blocks with no gravity and cuts its speed to 0.6 each tick.
        if (deltaMovement.m_82553_() > 0.003) {
            position = position.m_82549_(deltaMovement);
            deltaMovement = deltaMovement.m_82490_(0.6);
        } else {
            deltaMovement = Vec3.f_82478_;
        }
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }
}
