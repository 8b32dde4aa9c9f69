/*
 * Holds colour data as plain ARGB ints: one list of twelve solid swatch colours, and one gradient
 * stop array per getter. Each gradient getter builds a new array on every call, so a caller may
 * change what it gets. The swatch list is a single shared fixed-size list from Arrays.asList:
 * elements can be replaced, which every caller would see, but not added or removed.
 */
package priledex.demo.com.textonphoto.other;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

/**
 * Colour stops of the fourteen gradients, and the solid swatch colours.
 */
public class ColorGradients {
    /**
     * A colour's index here is its swatch position; the editor tests click child 3 and expect
     * Color.RED.
     */
    private static final List<Integer> colorList = Arrays.asList(Color.WHITE, Color.BLACK, Color.GRAY,
            Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0,
            Color.MAGENTA, 0xFF795548);

    public static List<Integer> getColorList() {
        return colorList;
    }

    /**
     * The only gradient with more than two stops: it has seven, where every other getter returns
     * two.
     */
    public static int[] getRainbowColors() {
        return new int[]{Color.RED, 0xFFFF7F00, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF4B0082, 0xFF8B00FF};
    }

    public static int[] getYellowOrangeColors() {
        return new int[]{0xFFFFEB3B, 0xFFFF9800};
    }

    public static int[] getRedBlueColors() {
        return new int[]{0xFFF44336, 0xFF2196F3};
    }

    public static int[] getOrangePinkColors() {
        return new int[]{0xFFFF9800, 0xFFE91E63};
    }

    public static int[] getTealGreyColors() {
        return new int[]{0xFF009688, 0xFF9E9E9E};
    }

    public static int[] getCyanBlueColors() {
        return new int[]{0xFF00BCD4, 0xFF3F51B5};
    }

    public static int[] getYellowGreenColors() {
        return new int[]{0xFFFFEB3B, 0xFF4CAF50};
    }

    public static int[] getLtBlueGreenColors() {
        return new int[]{0xFF03A9F4, 0xFF8BC34A};
    }

    public static int[] getDpOrangeBlueGreyColors() {
        return new int[]{0xFFFF5722, 0xFF607D8B};
    }

    public static int[] getDpOrangePurpleColors() {
        return new int[]{0xFFFF5722, 0xFF9C27B0};
    }

    public static int[] getTealPinkColors() {
        return new int[]{0xFF009688, 0xFFE91E63};
    }

    public static int[] getPurpleOrangeColors() {
        return new int[]{0xFF9C27B0, 0xFFFF9800};
    }

    public static int[] getTealLightBlueColors() {
        return new int[]{0xFF009688, 0xFF03A9F4};
    }

    public static int[] getCyanLightGreenColors() {
        return new int[]{0xFF00BCD4, 0xFF8BC34A};
    }
}
