/*
 * Reads a small key=value text file from the Forge config directory and copies its settings into
 * ImprovedPhantoms.mode and ImprovedPhantoms.reduceHP. load is the single entry point. If the file
 * is absent, it writes a default file and leaves the fields unchanged. Otherwise parseFile
 * collects the recognised pairs, each key found is converted and assigned, and any key not found
 * is appended to the file with its text from DEFAULTS.
 */
package com.sylenix.improvedphantoms;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

public class Config {
	public static String filename = "betterphantoms.txt";
	
    private static final File CONFIG_FILE = FMLPaths.CONFIGDIR.get().resolve(filename).toFile();
    public static String MOD_NAME = "Better Phantoms";

    /**
     * These keys are the only ones parseFile recognises, and the values are the text written into
     * new or incomplete files.
     */
    private static final Map<String, String> DEFAULTS = Map.of(
    		"mode", "A",
    		"reduceHP", "false");

    /**
     * Main entry point to load configurations.
     */
    public static void load() {
        // A freshly created file is not parsed, so on first run the fields keep their initial
        // values, which match these defaults.
        if (!CONFIG_FILE.exists()) {
            createDefaultFile();
            return;
        }

        Map<String, String> foundPairs = parseFile();
        Set<String> missingKeys = new HashSet<>();

        if (foundPairs.containsKey("mode")) {
            try {
                // Any string is accepted here: for example "B" or "beta" both become b, and an
                // unrecognised value falls back to a.
                ImprovedPhantoms.mode = ImprovedPhantoms.EnumMode.get(foundPairs.get("mode"));
            } catch (NumberFormatException e) {
                System.err.println("[" + MOD_NAME + "] Invalid boolean for mode, keeping existing value.");
            }
        } else {
            missingKeys.add("mode");
        }

        if (foundPairs.containsKey("reduceHP")) {
            try {
            	ImprovedPhantoms.reduceHP = parseBoolean(foundPairs.get("reduceHP"));
            } catch (Exception e) {
                System.err.println("[" + MOD_NAME + "] Invalid boolean for reduceHP, keeping existing value.");
            }
        } else {
            missingKeys.add("reduceHP");
        }

        // Append any missing properties back into the file while preserving manual comments
        if (!missingKeys.isEmpty()) {
            appendMissingFields(missingKeys);
        }
    }
	/**
	 * The value is lowercased and trimmed, then any value starting with f, 0 or n is false and
	 * everything else is true, so "No" gives false while "yes" or "maybe" give true.
	 */
	public static boolean parseBoolean(String s) {
		s = s.toLowerCase().trim();
		if (s.startsWith("f") || s.startsWith("0") || s.startsWith("n")) {
			return false;
		}
		return true; 
	}

    /**
     * Manually reads the text file into a temporary Map.
     */
    private static Map<String, String> parseFile() {
        Map<String, String> resultMap = new HashMap<>();
        // If reading fails partway, the pairs already collected are still returned, and load
        // treats the rest as missing.
        try (BufferedReader reader = new BufferedReader(new FileReader(CONFIG_FILE))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                
                // Skip empty lines or full comment lines
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("//")) {
                    continue;
                }

                // Look for lines that start with one of the known keys
                for (String key : DEFAULTS.keySet()) {
                    // Matching is by prefix, so a line such as "modeX=b" is also read as mode, and
                    // the break stops at the first key that matches.
                    if (line.startsWith(key)) {
                        int separatorIndex = line.indexOf('=');
                        // '=' wins when both separators appear, so "mode: a=b" yields the value
                        // "b".
                        if (separatorIndex == -1) separatorIndex = line.indexOf(':'); // Fallback to ':' typing
                        
                        // The line is already trimmed, so a separator that is not the last
                        // character guarantees a non-empty value; "mode=" is skipped and the key
                        // counts as missing.
                        if (separatorIndex != -1 && separatorIndex < line.length() - 1) {
                            // Everything after the separator, trimmed, is the value
                            String rawValue = line.substring(separatorIndex + 1).trim();
                            // A repeated key overwrites the earlier one, so the last occurrence in
                            // the file wins.
                            resultMap.put(key, rawValue);
                        }
                        break;
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[" + MOD_NAME + "] Failed to read " + filename + " config");
            e.printStackTrace();
        }
        return resultMap;
    }

    /**
     * Appends missing settings to the bottom of the file so user comments are untouched.
     */
    private static void appendMissingFields(Set<String> missingKeys) {
        // The true flag appends, so existing lines are kept and a new header is added on every
        // call that finds missing keys.
        try (PrintWriter writer = new PrintWriter(new FileWriter(CONFIG_FILE, true))) {
            writer.println(); // Create empty line for separation
            writer.println("# --- Automatically Added Missing Options ---");
            for (String key : missingKeys) {
                writer.println(key + "=" + DEFAULTS.get(key));
                System.out.println("[" + MOD_NAME + "] Added missing field to config: " + key);
            }
        } catch (IOException e) {
            System.err.println("[" + MOD_NAME + "] Failed to append missing fields to " + filename);
            e.printStackTrace();
        }
    }

    /**
     * Generates the initial file if it's missing from the config folder completely.
     */
    private static void createDefaultFile() {
        // Without the append flag this would replace existing content, but load only calls it when
        // the file does not exist.
        try (PrintWriter writer = new PrintWriter(new FileWriter(CONFIG_FILE))) {
            writer.println("# " + MOD_NAME + " Configuration");
            writer.println("# Lines starting with '#' or '//' are ignored.");
            writer.println("# Any unrecognized lines or personal notes are safely ignored.");
            writer.println();
            writer.println("mode=" + DEFAULTS.get("mode"));
            writer.println();
            writer.println("# Enter either 'true' or 'false' for the boolean variables below");
            writer.println("reduceHP=" + DEFAULTS.get("reduceHP"));
        } catch (IOException e) {
            System.err.println("[" + MOD_NAME + "] Could not create initial config file!");
            e.printStackTrace();
        }
    }
}
