/*
 * Stand-in for the amulyakhare TextDrawable library's ColorGenerator, written for this project:
 * picks a colour for a key from a fixed list of material colours, the same colour for the same key.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Arrays;
import java.util.List;

public class ColorGenerator {

    /** Darker material shades, so white text on them stays readable. */
    public static final ColorGenerator MATERIAL = new ColorGenerator(Arrays.asList(
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB, 0xFF1976D2,
            0xFF0277BD, 0xFF00838F, 0xFF00796B, 0xFF388E3C, 0xFFE64A19, 0xFF6D4C41));

    private final List<Integer> colors;

    private ColorGenerator(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        int hash = key == null ? 0 : key.hashCode();
        return colors.get(Math.floorMod(hash, colors.size()));
    }
}
