/** The engine that GcTask works for. */
public final class Engine {
    /** Packed pairs, low 16 bits a page size, high 16 bits a load limit; entry 0 is the pack's. */
    public static int[] packedValues = {64 << 16 | 16};
    public static int extraMode, currentSlot;
    public int state;

    public final void setState(int state) {
        this.state = state;
    }

    /** Loads page pageIndex of the pack. */
    public final void runJob(int pageIndex) {
        // With entry 0 as shown, pages are 16 bytes and loads stop at 64, so page 2 starts at 32.
        int pageSize = packedValues[0] & 0xffff;
        Loader.load(pageIndex * pageSize, pageSize, packedValues[0] >>> 16);
    }
}
