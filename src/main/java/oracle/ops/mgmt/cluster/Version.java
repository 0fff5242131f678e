package oracle.ops.mgmt.cluster;

/**
 * The version of the cluster-management framework. Constants builds the
 * names of the shared libraries from the major version, so this class
 * must not read Constants.
 */
public class Version
{
    /** Major version of the framework */
    private static final String s_majorVersion = "10";

    /**
     * Returns the major version of the framework, e.g. "10".
     */
    public String getMajorVersion()
    {
        return s_majorVersion;
    }
}
