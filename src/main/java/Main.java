/** The start: Main OFFSET SIZE LIMIT [low] runs a load job, Main PAGE a page job. */
public final class Main {
    public static void main(String[] args) throws InterruptedException {
        Engine engine = new Engine();
        GcTask task = new GcTask();
        // One argument means a page job; otherwise three are needed, and any fourth sets low.
        if (args.length == 1) {
            task.configureSingle(engine, Integer.parseInt(args[0]));
        } else {
            task.configure(engine, Integer.parseInt(args[0]), Integer.parseInt(args[1]),
                Integer.parseInt(args[2]), args.length > 3);
        }
        Thread thread = new Thread(task);
        thread.start();
        // Joining first makes the task's static writes visible to the print below.
        thread.join();
        System.out.println("state " + engine.state + ", progress " + GcTask.progress + ", loaded "
            + new String(Loader.data) + ", pending " + HG.pending(Engine.currentSlot));
    }
}
