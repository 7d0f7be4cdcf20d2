/*
 * Tests how constructing ImprovedPhantoms reads and repairs betterphantoms.txt, using the static
 * mode and reduceHP fields as the result. Each test starts the fields at c and true, so a value
 * read from the file shows. Each test also writes or deletes the shared file before it constructs.
 */
package com.sylenix.improvedphantoms;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sylenix.improvedphantoms.ImprovedPhantoms.EnumMode;

import net.minecraftforge.fml.loading.FMLPaths;

/** Runs in target/, so the config folder is target/config. */
class ConfigTest {
    private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("betterphantoms.txt");

    @BeforeEach
    void setFields() {
        ImprovedPhantoms.mode = EnumMode.c;
        ImprovedPhantoms.reduceHP = true;
    }

    @Test
    void firstRunWritesDefaultsAndKeepsFields() throws Exception {
        Files.deleteIfExists(FILE);
        new ImprovedPhantoms();
        List<String> lines = Files.readAllLines(FILE);
        assertTrue(lines.containsAll(List.of("mode=A", "reduceHP=false")), lines.toString());
        assertEquals(EnumMode.c, ImprovedPhantoms.mode);
        assertTrue(ImprovedPhantoms.reduceHP);
    }

    @Test
    void fileSettingBothIsRead() throws Exception {
        // Covers a colon, spaces around '=', both comment styles and word values: Bravo gives b
        // and No gives false.
        Files.writeString(FILE, "# mine\nmode: Bravo\n// note\nreduceHP = No\n");
        new ImprovedPhantoms();
        assertEquals(EnumMode.b, ImprovedPhantoms.mode);
        assertFalse(ImprovedPhantoms.reduceHP);
    }

    @Test
    void missingAndEmptyKeysAreAppendedAndEqualsWinsOverColon() throws Exception {
        Files.writeString(FILE, "# mine\nreduceHP=\n");
        new ImprovedPhantoms();
        List<String> lines = Files.readAllLines(FILE);
        // An empty reduceHP= counts as missing, so both defaults come after the user's lines, a
        // blank line and the header, in either order.
        assertEquals(List.of("# mine", "reduceHP=", "", "# --- Automatically Added Missing Options ---"), lines.subList(0, 4));
        assertEquals(Set.of("mode=A", "reduceHP=false"), Set.copyOf(lines.subList(4, lines.size())));

        // With both signs present, the split is at '=', so mode's value is b; both keys are
        // present, so the file stays as written.
        Files.writeString(FILE, "mode: a=b\nreduceHP: 0\n");
        new ImprovedPhantoms();
        assertEquals(EnumMode.b, ImprovedPhantoms.mode);
        assertFalse(ImprovedPhantoms.reduceHP);
        assertEquals("mode: a=b\nreduceHP: 0\n", Files.readString(FILE));
    }
}
