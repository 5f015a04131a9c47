// Replacement for SDiscordWebhook: posts a Discord webhook message as JSON to its URL.
package ru.sal4i.sdiscordwebhook;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class SDiscordWebhook {
	private final String url;
	private final List<EmbedObject> embeds = new ArrayList<>();
	private String username;

	public SDiscordWebhook(String url) {
		this.url = url;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void addEmbed(EmbedObject embed) {
		embeds.add(embed);
	}

	public void execute() throws IOException, InterruptedException {
		String json = "{\"username\":" + quote(username) + ",\"embeds\":[" + embeds.stream().map(embed -> "{\"title\":" + quote(embed.title()) + ",\"description\":" + quote(embed.description()) + ",\"url\":" + quote(embed.url()) + ",\"color\":" + embed.color().rgb + "}").collect(Collectors.joining(",")) + "]}";
		int status = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.discarding()).statusCode();
		if (status / 100 != 2)
			throw new IOException("webhook answered " + status);
	}

	private static String quote(String text) {
		return text == null ? "null" : "\"" + Pattern.compile("[\\x00-\\x1f\"\\\\]").matcher(text).replaceAll(match -> String.format("\\\\u%04x", (int) match.group().charAt(0))) + "\"";
	}
}
