// Replacement for SDiscordWebhook's EmbedObject: one embed of a webhook message (its one caller leaves footer null).
package ru.sal4i.sdiscordwebhook;

public record EmbedObject(String title, String description, String url, EmbedColor color, String footer) {
}
