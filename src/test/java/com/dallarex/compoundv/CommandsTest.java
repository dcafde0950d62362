/*
 * Exercises the /compoundv command tree through run() and the server's dispatcher. The tests cover
 * hero assignment to the dev or to a named or selected player, and the energy, mutation, flight,
 * reroll and give subcommands. They also check the listing and debug text, range and type errors
 * that must leave state untouched, operator-only access, and tab completion of hero names. Extra
 * players come from join() with permission level 0.
 */
package com.dallarex.compoundv;

import com.dallarex.compoundv.power.PowerData;
import com.dallarex.compoundv.power.PowerSet;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CommandsTest extends GameTest {
    @Test
    void anOperatorManagesPowersThroughTheCommand() {
        String output = run("/compoundv hero homelander", "/compoundv abilities");
        assertTrue(output.contains("[chat] Abilities of Dev (Homelander):"), output);
        // Homelander lists exactly seven lines of the form key, name, energy cost and seconds,
        // with keys drawn from R G V B N H J U.
        assertEquals(7, output.lines().filter(line -> line.matches("\\[chat] [RGVBNHJU] - .+ \\(\\d+ energy, \\d+s\\)")).count(), output);
        assertTrue(output.contains("[chat] R - Heat Vision (8 energy, 1s)"), output);

        assertTrue(run("/compoundv energy 50", "/compoundv debug").contains("hero=homelander energy=50/180"));
        run("/compoundv remove", "/compoundv mutations add 200");
        // After remove, debug shows no hero and the 0/100 default, yet the 200 mutation ticks
        // added next are kept.
        assertTrue(run("/compoundv debug").contains("hero=none energy=0/100 ultimate=0 tempTicks=0 mutationTicks=200"));
        run("/compoundv flight true");
        assertTrue(game.dev.m_150110_().f_35936_);
        run("/compoundv reroll");
        assertTrue(data().hasPower());
        // reroll grants a power that is not the temporary Butcher set, and it clears the 200
        // mutation ticks.
        assertNotEquals(PowerSet.BUTCHER_TEMP_V, data().getPowerSet());
        assertEquals(0, data().getMutationTicks());
        run("/compoundv give");
        // Only non-empty stacks are counted. The game is fresh for each test, so all nine come
        // from give.
        assertEquals(9, game.dev.m_150109_().f_35974_.stream().filter(stack -> !stack.m_41619_()).count());
    }

    @Test
    void aTargetIsNamedOrTheNearestPlayer() {
        ServerPlayer alex = join("Alex", 0);
        // A named target receives the power while the dev still has none.
        assertTrue(run("/compoundv hero starlight Alex").contains("[chat] Alex now has the powers of Starlight"));
        assertEquals(PowerSet.STARLIGHT, PowerData.get(alex).getPowerSet());
        assertNull(data().getPowerSet());
        // @p resolves to the dev, the player nearest the command source, even with Alex joined.
        run("/compoundv hero kimiko @p");
        assertEquals(PowerSet.KIMIKO, data().getPowerSet());
        assertTrue(run("/compoundv remove Alex").contains("Removed the powers of Alex"));
        // A second remove on the same player reports that there is nothing to remove instead of
        // failing.
        assertTrue(run("/compoundv remove Alex").contains("Alex has no powers to remove"));
    }

    @Test
    void badInputIsRefusedWithAnError() {
        assertTrue(run("/compoundv hero nosuch").contains("[chat] Unknown hero: nosuch"));
        assertTrue(run("/compoundv abilities").contains("[chat] You have no powers"));
        run("/compoundv hero starlight", "/compoundv energy 40");
        // Energy is capped at 10000 and mutation ticks at 72000 by the argument ranges.
        assertTrue(run("/compoundv energy 20000").contains("Integer must not be more than 10000, found 20000"));
        assertTrue(run("/compoundv mutations add 72001").contains("Integer must not be more than 72000, found 72001"));
        assertTrue(run("/compoundv flight maybe").contains("Invalid boolean, expected true or false but found 'maybe'"));
        assertTrue(run("/compoundv debug Nobody").contains("No player was found"));
        // mutations without add is incomplete, so it gets the generic reply.
        assertTrue(run("/compoundv mutations").contains("Unknown or incomplete command"));
        // None of the refused commands changed the 40 energy or the 0 mutation ticks set earlier.
        assertEquals(40, data().getEnergy());
        assertEquals(0, data().getMutationTicks());
    }

    @Test
    void onlyOperatorsHaveTheCommand() {
        ServerPlayer guest = join("Guest", 0);
        // The guest runs the command straight through the dispatcher.
        game.server.m_129892_().m_230957_(guest.m_20203_(), "/compoundv hero homelander");
        // The guest's last message is the generic unknown-command reply, so the command looks
        // absent to it rather than forbidden.
        assertEquals("Unknown or incomplete command", guest.messages.get(guest.messages.size() - 1).text().getString());
        assertFalse(PowerData.get(guest).hasPower());
    }

    @Test
    void heroNamesAreSuggested() {
        CommandDispatcher<CommandSourceStack> dispatcher = game.server.m_129892_().m_82094_();
        CommandSourceStack source = game.dev.m_20203_();
        // The text is given without a leading slash here. Completing "st" yields exactly starlight
        // and stormfront, in that order.
        assertEquals(java.util.List.of("starlight", "stormfront"), dispatcher.getCompletionSuggestions(dispatcher.parse("compoundv hero st", source))
                .join().getList().stream().map(Suggestion::getText).toList());
    }
}
