/*
 * Builds three integer tables once, at class load, indexed by enum ordinal: slot i holds i + 1 for
 * the assigned slots, and any later slot stays 0.
 */
package app.core;

import model.Position;
import state.StateInfo;

public abstract class EnumSwitchMaps {
    public static final int[] MODE_SWITCH_MAP;
    public static final int[] POSITION_SWITCH_MAP;
    public static final int[] KIND_SWITCH_MAP;

    static {
        // Each table is sized by its enum's constant count; the four writes need at least four
        // Mode constants, or class initialization throws ArrayIndexOutOfBoundsException.
        int[] modes = new int[StateInfo.Mode.values().length];
        modes[0] = 1;
        modes[1] = 2;
        modes[2] = 3;
        modes[3] = 4;
        MODE_SWITCH_MAP = modes;
        int[] positions = new int[Position.values().length];
        positions[0] = 1;
        positions[1] = 2;
        positions[2] = 3;
        positions[3] = 4;
        POSITION_SWITCH_MAP = positions;
        // Kind fills five slots, so ordinal 4 maps to 5; for example, KIND_SWITCH_MAP[2] is 3.
        int[] kinds = new int[StateInfo.Kind.values().length];
        kinds[0] = 1;
        kinds[1] = 2;
        kinds[2] = 3;
        kinds[3] = 4;
        kinds[4] = 5;
        KIND_SWITCH_MAP = kinds;
    }
}
