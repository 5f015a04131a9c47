// Replacement for SDiscordWebhook's EmbedObject.
package ru.sal4i.sdiscordwebhook;

public record EmbedObject(String title, String description, String url, EmbedColor color, String footer) {
}
