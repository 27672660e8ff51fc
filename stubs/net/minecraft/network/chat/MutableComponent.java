// Stand-in for Minecraft's text component, translated through the loaded lang files.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;

public class MutableComponent implements Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Integer color;

	MutableComponent(String key, Object... args) { this.key = key; this.args = args; }

	public static void loadLanguage(String namespace) {
		InputStream in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
		LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
	}

	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }

	public MutableComponent withColor(int color) { this.color = color; return this; }

	public List<Component> getSiblings() { return siblings; }
	public Integer getColor() { return color; }

	public String getString() {
		Object[] texts = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
		// A null key makes the first argument the literal text here.
		StringBuilder text = new StringBuilder(key == null ? (String) texts[0] : String.format(LANGUAGE.getOrDefault(key, key), texts));
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
