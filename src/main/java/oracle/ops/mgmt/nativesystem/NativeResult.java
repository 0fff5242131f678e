package oracle.ops.mgmt.nativesystem;

/**
 * Holds what a native call hands back. The native side fills the fields.
 */
public class NativeResult
{
    /** True if the native call succeeded */
    private boolean m_status;

    /** String value returned by the native call */
    private String m_stringResult;

    /**
     * Returns true if the native call succeeded.
     */
    public boolean getStatus()
    {
        return m_status;
    }

    /**
     * Returns the string value of the native call.
     */
    public String getStringResult()
    {
        return m_stringResult;
    }
}
