/*
 * Reads the text HUD printed by the "hud" input line and checks what it shows. The HUD shows the
 * power name, appearance, meters, ability rows with cooldowns, and the coloured boxes drawn around
 * players. The Temp V and mutation countdowns appear too, as do appearances synced to other
 * players under the HERO_APPEARANCE config. A last test checks that power survives a respawn.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.client.ClientHeroAppearances;
import com.dallarex.compoundv.config.CommonConfig;
import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HudTest extends GameTest {
    @Test
    void theHudShowsThePowerItsMetersAndAbilities() {
        // Without powers, the HUD prints nothing beyond the echoed input line.
        assertEquals(String.format("> hud%n"), run("hud"));
        String hud = run("/compoundv hero starlight", "hud");
        // Lines are compared with %n, so the check matches the platform line separator.
        assertTrue(hud.contains(String.format("Starlight%nAppearance: Starlight%n[meter 100%%]%n[meter 0%%]%nR  Energy Blast  Ready%n"
                + "G  Light Absorption  Ready%n")), hud);
        // Starlight shows six ability rows, each reading Ready or a time in seconds with one
        // decimal.
        assertEquals(6, hud.lines().filter(line -> line.matches("[RGVBNHJU]  .+  (Ready|\\d+\\.\\ds)")).count(), hud);
        assertTrue(hud.contains("box around Dev: #FFF0A8"), hud);
        // Two ticks after R is used, its row shows 2.9s left.
        assertTrue(run("press R", "release R", "tick 2", "hud").contains(String.format("R  Energy Blast  2.9s%n")));

        game.dev.m_150110_().f_35935_ = true;
        // With f_35935_ set, the dev's box line appears four times instead of once.
        assertEquals(4, run("hud").lines().filter(line -> line.startsWith("box around Dev: #FFF0A8")).count());
        game.client.f_91066_.f_92062_ = true;
        // f_92062_ on the client options hides the whole HUD.
        assertFalse(run("hud").contains("Starlight"));
    }

    @Test
    void theHudCountsDownTempVAndMutation() {
        assertTrue(run("use temp_v", "hud").contains(String.format("Butcher (Temp V)%n")));
        // 720.0s is the 14400 ticks of Temp V at 20 ticks a second.
        assertTrue(run("hud").contains("Temp V: 720.0s"));
        // 200 mutation ticks less 20 ticks gives 180 ticks, shown as 9.0s.
        assertTrue(run("/compoundv remove", "/compoundv mutations add 200", "tick 20", "hud").contains(String.format("V Mutation%n9.0s%n")));
    }

    @Test
    void otherPlayersAppearanceFollowsTheConfig() {
        ServerPlayer alex = join("Alex", 0);
        run("/compoundv hero homelander Alex");
        // The client map is keyed by entity id and holds the hero id.
        assertEquals("homelander", ClientHeroAppearances.get(alex.m_19879_()));
        assertTrue(run("hud").contains("box around Alex: #E6F3FF"));

        ServerPlayer bob = new ServerPlayer(game.server, game.server.m_129783_(), "Bob", 0);
        PowerData.get(bob).setPowerSet(PowerSet.KIMIKO);
        game.server.m_6846_().m_11261_(bob);
        // Bob's power is set before he joins, and his appearance still reaches the client map on
        // join.
        assertEquals("kimiko", ClientHeroAppearances.get(bob.m_19879_()));

        // The finally block restores the shared static setting even if run throws.
        CommonConfig.HERO_APPEARANCE.set(false);
        try {
            run("/compoundv hero starlight Alex");
        } finally {
            CommonConfig.HERO_APPEARANCE.set(true);
        }
        // With the option off, the new hero gives an empty string and Alex's box disappears.
        assertEquals("", ClientHeroAppearances.get(alex.m_19879_()));
        assertFalse(run("hud").contains("box around Alex"));
    }

    @Test
    void powerIsKeptAcrossRespawn() {
        ServerPlayer before = game.dev;
        run("/compoundv hero tek_knight", "/compoundv energy 33", "respawn");
        // respawn replaces the dev object, yet the hero and the 33 energy carry over.
        assertNotSame(before, game.dev);
        assertTrue(run("/compoundv debug").contains("hero=tek_knight energy=33/120"));
    }
}
