// Stand-in for Minecraft's EntityArgument: one player by name, @s or @p.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        return reader.getString().substring(start, reader.getCursor());
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        if (selector.equals("@s")) {
            return source.m_81375_();
        }
        ServerPlayer player = selector.equals("@p")
                ? source.m_81372_().m_6907_().stream()
                        .min(Comparator.comparingDouble(candidate -> candidate.m_20182_().m_82557_(source.m_81371_())))
                        .orElse(null)
                : source.m_81377_().m_6846_().m_11255_(selector);
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }
}
