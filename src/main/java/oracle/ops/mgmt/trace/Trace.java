package oracle.ops.mgmt.trace;

/**
 * Writes trace lines to standard error. Tracing is off unless the system
 * property oracle.ops.mgmt.trace is "true".
 */
public class Trace
{
    /** System property that switches tracing on */
    private static final String TRACE_PROPERTY = "oracle.ops.mgmt.trace";

    /**
     * Write one trace line if tracing is switched on.
     *
     * @param message the line to write
     */
    public static void out(String message)
    {
        // The property is read at every call, so tracing can be switched at run time.
        if (Boolean.getBoolean(TRACE_PROPERTY))
        {
            System.err.println(message);
        }
    }
}
