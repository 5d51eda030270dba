/*
 * Tests GcTask by running it on the calling thread after each configuration, then checking the
 * bytes Loader kept, the engine's state, the progress and the HG slot.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GcTaskTest {
    private final Engine engine = new Engine();
    private final GcTask task = new GcTask();

    /**
     * Runs the task synchronously, so the static Loader.data the job left can be read at once.
     */
    private String run() {
        task.run();
        return new String(Loader.data);
    }

    @Test
    public void pageJobLoadsItsPage() {
        task.configureSingle(engine, 2);
        // Assuming the 16-byte pages packed in Engine, page 2 covers pack offsets 32 to 47.
        assertEquals("ghijklmnopqrstuv", run());
        task.configureSingle(engine, 0);
        assertEquals("ABCDEFGHIJKLMNOP", run());
    }

    @Test
    public void loadJobFillsCurrentSlot() {
        task.configure(engine, 4, 8, 64, false);
        assertEquals("EFGHIJKL", run());
        assertEquals(6, engine.state);
        assertEquals(100, GcTask.progress);
        assertSame(Loader.data, HG.slots[Engine.currentSlot]);
    }

    @Test
    public void lowMemoryFallsBackToFirstPage() {
        task.configure(engine, 60, 16, 100, true);
        assertEquals("ABCDEFGHIJKLMNOP", run());
    }

    @Test
    public void extraModeFillsSlotTwo() {
        Engine.extraMode = 1;
        task.configure(engine, 4, 8, 64, false);
        run();
        // extraMode is static, so it is reset before asserting.
        Engine.extraMode = 0;
        assertSame(Loader.data, HG.slots[2]);
    }
}
