import java.io.InputStream;
import java.util.Arrays;
import java.util.Objects;

/** Loads ranges of the program's data pack. */
public final class Loader {
    /** The bytes of the last load. */
    public static byte[] data = new byte[0];

    /** Loads the pack's bytes from offset up to offset + size, never past limit nor its end. */
    public static void load(int offset, int size, int limit) {
        try (InputStream in = Loader.class.getResourceAsStream("/pack")) {
            // A missing pack gives a null stream, so this throws NullPointerException, not
            // IOException.
            byte[] pack = in.readAllBytes();
            int end = Math.min(offset + size, limit);
            // Out-of-range bounds throw instead of truncating: offset 60, size 16, limit 100 needs
            // 76 bytes.
            data = Arrays.copyOfRange(pack, Objects.checkFromToIndex(offset, end, pack.length), end);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The same load: false when it failed in any way, low memory included. */
    public static boolean tryLoad(int offset, int size, int limit) {
        try {
            load(offset, size, limit);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
