package me.dalbevik.main;

import java.util.List;

/**
 * Reads the blacklist settings from the plugin's config.yml.
 */
public class Config {

	public static boolean getBlacklistEnabled() {
		return DalbeVik.plugin.getConfig().getBoolean("blacklist-enabled");
	}

	/**
	 * Replacer compares these entries as strings against Material enum names.
	 */
	public static List<?> getBlacklist() {
		return DalbeVik.plugin.getConfig().getList("blacklist");
	}
}
