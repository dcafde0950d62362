package com.dallarex.compoundv;

import com.dallarex.compoundv.power.PowerData;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

// A fresh game for each test: the mod loaded once, a new server with Dev, input lines as the start reads them.
abstract class GameTest {
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Autoflush is on and the charset matches the one run() decodes with, so every line can be
     * read back at once.
     */
    protected final Main game = new Main(new PrintStream(output, true, StandardCharsets.UTF_8));

    protected String run(String... lines) {
        // Reset first, so each call returns only the output of its own lines.
        output.reset();
        for (String line : lines) {
            game.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    protected PowerData data() {
        return PowerData.get(game.dev);
    }

    protected ServerPlayer join(String name, int permissionLevel) {
        ServerPlayer player = new ServerPlayer(game.server, game.server.m_129783_(), name, permissionLevel);
        // The player is only in the game once added to the player list.
        game.server.m_6846_().m_11261_(player);
        return player;
    }
}
