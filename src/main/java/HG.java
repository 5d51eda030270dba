/** Three slots, 0 to 2 (2 serves the extra mode), that keep the bytes Loader loaded. */
public final class HG {
    public static byte[][] slots;

    /** How many loaded bytes the slot does not hold yet. */
    public static int pending(int slot) {
        // Compares array identity: 0 only while the slot holds the very array of the last load,
        // otherwise its full length.
        return slots != null && slots[slot] == Loader.data ? 0 : Loader.data.length;
    }

    /** Allocates the three slots the first time they are needed. */
    public static void prepare() {
        if (slots == null) {
            slots = new byte[3][];
        }
    }

    public static void apply(int slot) {
        // Stores the reference, so a later load, which makes a new array, makes this slot pending
        // again.
        slots[slot] = Loader.data;
    }
}
