/**
 * Runs one of two jobs on an Engine, chosen by which configure method was called last.
 * configureSingle sets a non-negative pageIndex, so run hands that page to runJob. configure sets
 * pageIndex to -1, so run sets state 3, yields, then under lock collects garbage, loads through
 * Loader and applies any pending HG work before setting state 6. progress is static, so all
 * instances share it; each configure call resets it to 0 and run ends at 100.
 */
public final class GcTask implements Runnable {
    public Engine target;
    public int pageIndex = (-1), offset = (-1), size = (-1), limit = (-1);
    public static int progress = 0;
    public boolean lowMemory = false;
    public Object lock = new Object();

    public GcTask() {
    }

    public final void configure(Engine target, int offset, int size, int limit,
        boolean lowMemory) {
        this.target = target;
        this.offset = offset;
        this.size = size;
        this.limit = limit;
        // Clearing pageIndex sends run down the load path even if configureSingle ran before.
        this.pageIndex = -1;
        this.lowMemory = lowMemory;
        progress = 0;
    }

    public final void configureSingle(Engine target, int pageIndex) {
        this.target = target;
        this.pageIndex = pageIndex;
        this.offset = (-1);
        this.size = (-1);
        this.limit = (-1);
        this.lowMemory = false;
        progress = 0;
    }

    public final void run() {
        if (pageIndex >= 0) {
            target.runJob(pageIndex);
        } else {
            target.setState(3);
            Thread.yield();
            synchronized (lock) {
                System.gc();
                if (lowMemory) {
                    // low and high 16 bits of the first packed value
                    short l0 = (short) (Engine.packedValues[0] & 0x0000ffffL),
                        h0 = (short) (Engine.packedValues[0] >>> 16);
                    // If tryLoad returns false, the fallback loads from offset 0 with the two
                    // halves of packedValues[0].
                    if (!Loader.tryLoad(offset, size, limit)) {
                        System.gc();
                        Loader.load(0, l0, h0);
                    }
                } else {
                    Loader.load(offset, size, limit);
                }
                // A positive extraMode forces slot 2 instead of currentSlot.
                if (Engine.extraMode > 0) {
                    if (HG.pending(2) != 0) {
                        HG.prepare();
                        HG.apply(2);
                    }
                } else {
                    if (HG.pending(Engine.currentSlot) != 0) {
                        HG.prepare();
                        HG.apply(Engine.currentSlot);
                    }
                }
            }
            target.setState(6);
        }
        // Reached after either branch, so 100 marks completion of both jobs.
        progress = 100;
    }
}
