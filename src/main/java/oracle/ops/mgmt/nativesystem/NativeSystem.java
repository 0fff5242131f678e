package oracle.ops.mgmt.nativesystem;

import oracle.ops.mgmt.cluster.Constants;

/**
 * The native layer of the framework. It creates the Library that loads
 * the shared libraries, and gives the platform's names for them.
 */
public class NativeSystem implements Constants
{
    /** True on every system but Windows */
    private static final boolean s_unixSystem =
        !System.getProperty("os.name").startsWith("Windows");

    /**
     * Returns the one Library of this JVM. The first call creates it with
     * this object as its parent.
     */
    public Library getLibrary()
    {
        return Library.getInstance(this);
    }

    /**
     * Returns true on every system but Windows.
     */
    public static boolean isUnixSystem()
    {
        return s_unixSystem;
    }

    /**
     * Returns the Oracle form of a library name: on Windows the name
     * carries the "ora" prefix, on Unix it stays as it is.
     *
     * @param libraryName simple name without lib prefix or extension
     */
    public String getOracleLibraryName(String libraryName)
    {
        return isUnixSystem() ? libraryName : WINDOWS_LIB_PREFIX + libraryName;
    }

    /**
     * Returns the platform's file name of a library, e.g. libsrvm10.so.
     *
     * @param libraryName simple name without lib prefix or extension
     * @param useOracleName true to use the Oracle form of the library name
     */
    public String getNativeLibraryName(String libraryName, boolean useOracleName)
    {
        return System.mapLibraryName(
            useOracleName ? getOracleLibraryName(libraryName) : libraryName);
    }

    /**
     * Returns what the platform's loader searches for shared libraries.
     */
    public String loadPathDescription()
    {
        return isUnixSystem() ? "LD_LIBRARY_PATH" : "PATH";
    }

    /**
     * Reads the version of a shared library into result. The body is in
     * the framework library, which must be loaded first.
     *
     * @param libraryPath full path of the library
     * @param result filled with the status and the version string
     */
    public native void getLibraryVersion(String libraryPath, NativeResult result);
}
