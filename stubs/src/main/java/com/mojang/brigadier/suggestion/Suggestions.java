// Stand-in for Brigadier's Suggestions: a sorted list of completions.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    /**
     * Holds no text range, unlike Brigadier's Suggestions, which records the span being replaced.
     */
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = List.copyOf(list);
    }

    public List<Suggestion> getList() {
        return list;
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    public static Suggestions merge(Collection<Suggestions> all) {
        Map<String, Suggestion> byText = new LinkedHashMap<>();
        for (Suggestions suggestions : all) {
            for (Suggestion suggestion : suggestions.getList()) {
                byText.putIfAbsent(suggestion.getText(), suggestion);
            }
        }
        List<Suggestion> sorted = new ArrayList<>(byText.values());
        sorted.sort((a, b) -> a.getText().compareToIgnoreCase(b.getText()));
        return new Suggestions(sorted);
    }
}
