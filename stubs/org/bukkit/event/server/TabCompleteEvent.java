// Stand-in for Bukkit's TabCompleteEvent.
package org.bukkit.event.server;

import java.util.List;

public record TabCompleteEvent(String getBuffer, List<String> getCompletions) {
	/**
	 * Copies into the list given at creation, unlike Bukkit, which keeps the new list.
	 */
	public void setCompletions(List<String> completions) {
		getCompletions.clear();
		getCompletions.addAll(completions);
	}
}
