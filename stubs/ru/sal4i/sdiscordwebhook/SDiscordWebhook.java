// Replacement for SDiscordWebhook: posts the webhook JSON to its URL.
package ru.sal4i.sdiscordwebhook;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SDiscordWebhook {
	private final String url;
	private final List<String> embeds = new ArrayList<>();
	private String username;

	public SDiscordWebhook(String url) {
		this.url = url;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void addEmbed(EmbedObject embed) {
		embeds.add("{\"title\":" + quote(embed.title()) + ",\"description\":" + quote(embed.description()) + ",\"url\":" + quote(embed.url()) + ",\"color\":" + embed.color().rgb + "}");
	}

	public void execute() throws IOException, InterruptedException {
		String json = "{\"username\":" + quote(username) + ",\"embeds\":[" + String.join(",", embeds) + "]}";
		int status = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(json)).header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.discarding()).statusCode();
		if (status / 100 != 2)
			throw new IOException("webhook answered " + status);
	}

	private static String quote(String text) {
		return "\"" + Pattern.compile("[\\x00-\\x1f\"\\\\]").matcher(text).replaceAll(match -> String.format("\\\\u%04x", (int) match.group().charAt(0))) + "\"";
	}
}
