/*
 * Checks the hero abilities end to end by feeding the game text lines through run(): /compoundv
 * commands, key presses and releases, and tick counts. The results are read from the dev's
 * PowerData, from values on a spawned mob and from the action bar lines in the output. spawn()
 * puts a mob in front of the origin and returns the newest one, so a test can aim beams at it.
 * Shared static config switches are restored in finally blocks, so other tests see their defaults.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.power.AbilitySlot;
import com.dallarex.compoundv.power.PowerSet;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AbilitiesTest extends GameTest {
    @Test
    void heatVisionHeldOnAKeyBurnsTheMobInSight() {
        Mob mob = spawn();
        // Ten ticks pass while R is still held, so the slot is checked mid-hold before any
        // release.
        run("/compoundv hero homelander", "press R", "tick 10");
        assertTrue(data().isActive(AbilitySlot.PRIMARY));
        run("release R");
        // Releasing R turns the primary slot off, so the slot stays active only while the key is
        // held.
        assertFalse(data().isActive(AbilitySlot.PRIMARY));
        // The mob's value has dropped below the 20 that the cooldown test takes as its start, and
        // the second value has become positive, both after the release.
        assertTrue(mob.m_21223_() < 20.0F);
        assertTrue(mob.m_20094_() > 0);
        // 174 pins the energy left after ten held ticks, against the 180 maximum that
        // CommandsTest's debug line shows for this hero.
        assertEquals(174, data().getEnergy());
    }

    @Test
    void cooldownEnergyAndChargeGateAbilities() {
        Mob mob = spawn();
        run("/compoundv hero homelander", "press G", "release G");
        // A second press of G at once is refused with the remaining wait, so the cooldown is
        // checked before the ability runs again.
        assertTrue(run("press G").contains("[actionbar] Ready in 4 seconds"));
        assertTrue(run("release G", "press U", "release U").contains("[actionbar] Ultimate is not charged"));
        // 20 − 11 − 5 = 4 is the same 4.0 that the ultimate later reports taking down to 0.0, so
        // the target of that output line is this mob.
        assertEquals(20.0F - 11.0F - 5.0F, mob.m_21223_());
        run("/compoundv energy 0");
        // With energy set to 0, V is refused with the energy message instead of running.
        assertTrue(run("press V", "release V").contains("[actionbar] Not enough energy"));
        // maxpower lets U through. The output names the target by "Mob#" plus its m_19879_ value,
        // the same key spawn() sorts by.
        assertTrue(run("/compoundv maxpower", "press U", "release U").contains("Mob#" + mob.m_19879_() + " health 4.0 -> 0.0"));
        // The charge reads 9 right after maxpower and the ultimate, so firing U does not leave it
        // at zero here.
        assertEquals(9, data().getUltimateCharge());
        // J is one of the eight key letters the abilities listing accepts, yet Homelander has
        // nothing on it.
        assertTrue(run("press J", "release J").contains("[actionbar] No ability on this key"));
    }

    @Test
    void everyAbilityOfEveryHeroRuns() {
        for (PowerSet set : PowerSet.values()) {
            // A fresh mob is spawned for each hero, so every set has a target in front of it.
            spawn();
            run("/compoundv hero " + set.id(), "/compoundv maxpower");
            for (AbilitySlot slot : AbilitySlot.ordered()) {
                // Each slot's default key is held for six ticks. maxpower, which let U through in
                // the cooldown test, is run again after each slot.
                String output = run("press " + slot.defaultKey(), "tick 6", "release " + slot.defaultKey(), "/compoundv maxpower");
                // Only the words "error" and "unexpected" fail the check, so refusal messages such
                // as "Not enough energy" still pass.
                assertFalse(output.contains("error") || output.contains("unexpected"), set + " " + slot + ": " + output);
            }
        }
    }

    @Test
    void aHeldBeamDrainsEnergyAndStopsWhenItRunsOut() {
        run("/compoundv hero homelander", "/compoundv energy 10", "press R");
        // With only 10 energy, the held beam gives up within 16 ticks and reports the shortfall
        // while R is still down.
        assertTrue(run("tick 16").contains("[actionbar] Not enough energy"));
        assertFalse(data().isActive(AbilitySlot.PRIMARY));
        // 1 energy remains, not 0, when the beam stops.
        assertEquals(1, data().getEnergy());
        run("release R");
    }

    @Test
    void heatVisionBreaksWeakBlocksOnlyWhenTheConfigAllows() {
        BlockPos lantern = new BlockPos(0, 1, -3);
        BlockPos quartz = new BlockPos(0, 1, -5);
        // The lantern stands three blocks out and the quartz five blocks out, both on the beam's
        // line at height 1.
        game.server.m_129783_().m_7731_(lantern, Blocks.f_50386_.m_49966_(), 3);
        game.server.m_129783_().m_7731_(quartz, Blocks.f_50472_.m_49966_(), 3);
        // The option is off only for the first eight ticks. The finally block turns it back on
        // even if run throws, because the static setting is shared with every other test.
        CommonConfig.WEAK_BLOCK_DESTRUCTION.set(false);
        try {
            run("/compoundv hero homelander", "press R", "tick 8");
        } finally {
            CommonConfig.WEAK_BLOCK_DESTRUCTION.set(true);
        }
        // While the option was off, the lantern position still holds its block.
        assertFalse(game.server.m_129783_().m_8055_(lantern).m_60795_());
        run("tick 8", "release R");
        // Eight more ticks with the option back on and R still held change the nearer lantern
        // position, while the quartz position five blocks out stays as it was.
        assertTrue(game.server.m_129783_().m_8055_(lantern).m_60795_());
        assertFalse(game.server.m_129783_().m_8055_(quartz).m_60795_());
    }

    @Test
    void blackNoirStealthTogglesAndDrains() {
        run("/compoundv hero black_noir", "press R", "release R");
        assertTrue(data().isStealthActive());
        // One press toggles stealth on and leaves 94 energy.
        assertEquals(94, data().getEnergy());
        run("tick 20");
        assertNotNull(game.dev.m_21124_(MobEffects.f_19609_));
        // Twenty ticks later the checked effect is on the dev and energy has fallen by 2, the
        // drain pinned for that span.
        assertEquals(92, data().getEnergy());
        run("tick 30", "press R", "release R");
        assertFalse(data().isStealthActive());
        // /compoundv cooldowns runs before R is pressed again, as the Starlight test does before
        // each repeat of G. The energy is then dropped to 1.
        run("/compoundv cooldowns", "press R", "release R", "/compoundv energy 1");
        // With 1 energy, the next drain ends stealth with its own out-of-energy message.
        assertTrue(run("tick 20").contains("[actionbar] Stealth ended: out of energy"));
        assertFalse(data().isStealthActive());
    }

    @Test
    void starlightAbsorbsOnlyWhereItIsLight() {
        run("/compoundv hero starlight", "/compoundv energy 50");
        run("press G", "release G");
        // One absorb in the open raises energy from 50 to 95, a gain of 45.
        assertEquals(95, data().getEnergy());
        game.server.m_129783_().m_7731_(new BlockPos(0, 3, 0), Blocks.f_50069_.m_49966_(), 3);
        // A block placed at 0, 3, 0 makes the next absorb fail for lack of light.
        assertTrue(run("/compoundv cooldowns", "press G", "release G").contains("[actionbar] Not enough light to absorb"));
        game.server.m_129783_().m_7731_(new BlockPos(2, 0, 0), Blocks.f_50386_.m_49966_(), 3);
        run("/compoundv cooldowns", "press G", "release G");
        // After the lantern-type block is placed at 2, 0, 0, absorbing works again: 95 → 140, the
        // same +45 as the first time.
        assertEquals(140, data().getEnergy());
    }

    @Test
    void energyAndChargeRegenerateOnTheHeroesIntervals() {
        run("/compoundv hero queen_maeve", "/compoundv energy 0", "tick 80");
        // Queen Maeve regains 2 energy and 1 ultimate charge in 80 ticks, starting from 0.
        assertEquals(2, data().getEnergy());
        assertEquals(1, data().getUltimateCharge());
        run("/compoundv hero homelander", "/compoundv energy 0", "tick 48");
        // Homelander also reaches 2 energy, but in 48 ticks.
        assertEquals(2, data().getEnergy());
    }

    @Test
    void heroesChangeDamageTakenDealtAndFromFalls() {
        Mob mob = spawn();
        run("/compoundv hero homelander");
        game.dev.m_6469_(new DamageSource(mob), 10.0F);
        // A hit of 10 leaves the dev 4.8 down, so Homelander takes 48% of it. The 1e-4 delta
        // absorbs float rounding.
        assertEquals(20.0F - 4.8F, game.dev.m_21223_(), 1.0E-4);
        mob.m_6469_(game.dev.m_269291_().m_269075_(game.dev), 1.0F);
        // A hit of 1.0 from the dev leaves the mob at 14, down 6 from the 20 a fresh mob starts
        // with in these tests.
        assertEquals(14.0F, mob.m_21223_());
        // For Homelander a 10-block fall prints no Dev health line at all.
        assertFalse(run("fall 10").contains("Dev health"));

        run("/compoundv hero kimiko");
        game.dev.m_21153_(20.0F);
        // Kimiko loses 2.1 of 20 from the same fall. Without powers the next line shows a loss of
        // 7.0 (17.9 → 10.9), so Kimiko takes 30% of it.
        assertTrue(run("fall 10").contains("Dev health 20.0 -> 17.9"));
        run("/compoundv remove");
        assertTrue(run("fall 10").contains("Dev health 17.9 -> 10.9"));
    }

    private Mob spawn() {
        run("spawn 0 0 -4");
        // Searches a 2×1×2 box around 0, 0, −4 for mobs passing the m_6084_ filter. The highest
        // m_19879_ wins, so a test that spawns again gets the newest mob. orElseThrow fails the
        // test when none is found.
        return game.server.m_129783_().m_6443_(Mob.class, new AABB(-1.0, 0.0, -5.0, 1.0, 1.0, -3.0), Mob::m_6084_).stream()
                .max(Comparator.comparingInt(Mob::m_19879_)).orElseThrow();
    }
}
