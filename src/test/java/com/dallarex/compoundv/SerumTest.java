/*
 * Tests the Compound V and Temp V items. The dev's random source is replaced with FixedRandom so
 * the injection outcome is fixed: success gives a hero, and rejection gives mutation, effects and
 * a smaller value from m_21233_. Temp V lends the Butcher set, then hands back the stored hero
 * when its ticks run out. A later temporary power keeps the first stored hero, and a hero assigned
 * during Temp V is kept when it ends. Tooltip text is checked too.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.power.PowerSet;
import com.dallarex.compoundv.registry.ModEffects;
import com.dallarex.compoundv.registry.ModItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SerumTest extends GameTest {
    @Test
    void compoundVAwakensAHeroOnce() {
        // 0.04 passes the success check and 0.0399 in the next test fails it. A fixed nextInt of 2
        // picks Queen Maeve here.
        game.dev.f_19796_ = new FixedRandom(0.04F, 2);
        String output = run("use compound_v");
        // The serum is held for 64 ticks and then the main hand is empty.
        assertTrue(output.contains("used compound_v for 64 ticks; main hand: empty"), output);
        assertTrue(output.contains("[chat] Compound V awakens the powers of Queen Maeve"), output);
        assertEquals(PowerSet.QUEEN_MAEVE, data().getPowerSet());

        output = run("use compound_v");
        assertTrue(output.contains("[actionbar] You already have powers"), output);
        // A second dose is refused and stays in the main hand.
        assertTrue(game.dev.m_21120_(InteractionHand.MAIN_HAND).m_150930_(ModItems.COMPOUND_V.get()));
    }

    @Test
    void aFailedInjectionMutatesInsteadOfEmpowering() {
        game.dev.f_19796_ = new FixedRandom(0.0399F, 0);
        String output = run("use compound_v", "/compoundv debug");
        assertTrue(output.contains("[chat] Your body rejects Compound V"), output);
        // 14399 is one tick short of 14400, the same as tempTicks after Temp V.
        assertTrue(output.contains("hero=none energy=0/100 ultimate=0 tempTicks=0 mutationTicks=14399"), output);
        assertNotNull(game.dev.m_21124_(ModEffects.V_SICKNESS.get()));
        assertEquals(1, game.dev.m_21124_(MobEffects.f_19613_).m_19564_());
        assertNotNull(game.dev.m_21124_(MobEffects.f_19604_));
        // The rejected dose leaves m_21233_ at 16.0.
        assertEquals(16.0F, game.dev.m_21233_());
        assertTrue(game.dev.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
    }

    @Test
    void tempVLendsButchersPowerThenGivesTheStoredHeroBack() {
        run("/compoundv hero starlight");
        // The Butcher set starts full at 145 of 145 energy.
        assertTrue(run("use temp_v", "/compoundv debug").contains("hero=butcher_temp_v energy=145/145 ultimate=0 tempTicks=14399"));
        String output = run("tick 14399");
        assertTrue(output.contains("[chat] Temp V has worn off"), output);
        // After 14399 ticks the stored Starlight returns and the temporary ticks reach 0.
        assertEquals(PowerSet.STARLIGHT, data().getPowerSet());
        assertEquals(0, data().getTemporaryPowerTicks());
    }

    @Test
    void aSecondTemporaryPowerKeepsTheHeroStoredBeforeTheFirst() {
        run("/compoundv hero starlight", "use temp_v");
        // A second temporary power for one tick starts while Temp V is active.
        data().setTemporaryPower(PowerSet.HOMELANDER, 1);
        run("tick 1");
        // When it ends, Starlight returns rather than the Butcher set, so the first stored hero is
        // kept.
        assertEquals(PowerSet.STARLIGHT, data().getPowerSet());
    }

    @Test
    void aHeroAssignedDuringTempVOutlastsIt() {
        run("use temp_v", "/compoundv hero homelander", "tick 14400");
        // A hero set by command during Temp V is kept after 14400 ticks.
        assertEquals(PowerSet.HOMELANDER, data().getPowerSet());
    }

    @Test
    void tempVWithoutAStoredHeroLeavesNoPower() {
        run("use temp_v", "tick 14399");
        // With no hero stored before Temp V, none is left when it wears off.
        assertNull(data().getPowerSet());
    }

    @Test
    void tooltipsReadFromTheLangFile() {
        // The first tooltip line is the item name and the second is the description.
        assertTrue(run("tooltip end_lab_keycard").contains(String.format("End Lab Keycard%nFound in the End City laboratory archives%n")));
        assertTrue(run("tooltip temp_v").contains("Hold to inject. Grants temporary powers."));
    }

    /**
     * m_188503_ returns nextInt whatever bound it is given, and m_188505_ returns 0.
     */
    private record FixedRandom(float nextFloat, int nextInt) implements RandomSource {
        @Override
        public float m_188501_() {
            return nextFloat;
        }

        @Override
        public int m_188503_(int bound) {
            return nextInt;
        }

        @Override
        public long m_188505_() {
            return 0L;
        }
    }
}
