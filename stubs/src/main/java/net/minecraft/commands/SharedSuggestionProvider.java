// Stand-in for Minecraft's SharedSuggestionProvider: only what Compound V calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82967_(String[] values, SuggestionsBuilder builder) {
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        for (String value : values) {
            // Only prefixes match here, while the real one also matches after underscores.
            if (value.toLowerCase(Locale.ROOT).startsWith(typed)) {
                builder.suggest(value);
            }
        }
        return builder.buildFuture();
    }
}
