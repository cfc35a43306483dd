package app.hook;

import android.app.Instrumentation;

/**
 * Wraps the Instrumentation that installInstrumentation reads from ActivityThread.
 */
public class HookInstrumentation extends Instrumentation {

    public HookInstrumentation(Instrumentation instrumentation)
    {

    }
}
