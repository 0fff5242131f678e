package oracle.ops.mgmt.nativesystem;

import java.io.File;

/**
 * Knows where the platform keeps its files under an Oracle home.
 */
public class DeterminePlatform
{
    /**
     * Returns the folder under the given home that holds the shared
     * libraries: lib on Unix, bin on Windows.
     *
     * @param oracleHome the home folder
     */
    public static String getLibraryPath(String oracleHome)
    {
        String folder = NativeSystem.isUnixSystem() ? "lib" : "bin";

        return oracleHome + File.separator + folder;
    }
}
