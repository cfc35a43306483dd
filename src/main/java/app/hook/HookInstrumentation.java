package app.hook;

import android.app.Instrumentation;
import android.os.Bundle;

/**
 * Wraps the Instrumentation that installInstrumentation reads from ActivityThread.
 */
public class HookInstrumentation extends Instrumentation {

    private final Instrumentation origin;

    public HookInstrumentation(Instrumentation instrumentation)
    {
        origin = instrumentation;
    }

    /**
     * The run is ended by the wrapped instrumentation, which the host set up.
     */
    @Override
    public void finish(int resultCode, Bundle results) {
        origin.finish(resultCode, results);
    }
}
