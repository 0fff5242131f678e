package oracle.ops.mgmt.nativesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ops.mgmt.cluster.Constants;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the stand-ins of stubs/ from each of the three sources. Each source
 * loads a library of its own, since a loaded library stays loaded.
 */
class LibraryLoadTest
{
    /** The stand-in home the build makes, and its library folder */
    private static final String s_home = System.getProperty("stub.home");
    private static final String s_lib = s_home + File.separator + "lib";

    private final Library m_library = new NativeSystem().getLibrary();

    @AfterEach
    void clearProperties()
    {
        System.clearProperty(Constants.INSTALLER_LIB_PROPERTY);
        System.clearProperty("ORACLE_HOME");
    }

    @Test
    void loadsTheFrameworkLibraryFromTheInstallerFolder() throws NativeException
    {
        System.setProperty(Constants.INSTALLER_LIB_PROPERTY, s_lib);
        m_library.load("srvm10");

        assertTrue(m_library.isLoaded("srvm10"));
        assertEquals(s_lib, m_library.getLibraryPath("srvm10"));

        // A second load does nothing, so a folder without the library is not even tried
        System.setProperty(Constants.INSTALLER_LIB_PROPERTY, s_home);
        m_library.load("srvm10");
        assertEquals(s_lib, m_library.getLibraryPath("srvm10"));
    }

    @Test
    void loadsFromTheHomeFolderWhateverTheInstallerFolder() throws NativeException
    {
        System.setProperty(Constants.INSTALLER_LIB_PROPERTY, s_home);
        System.setProperty("ORACLE_HOME", s_home);
        m_library.load("srvmocr10");

        assertTrue(m_library.isLoaded("srvmocr10"));
        assertEquals(s_lib, m_library.getLibraryPath("srvmocr10"));
    }

    @Test
    void loadsBySimpleNameFromJavaLibraryPath() throws NativeException
    {
        m_library.load("srvmhas10");

        assertTrue(m_library.isLoaded("srvmhas10"));
        assertEquals(System.getProperty("java.library.path"), m_library.getLibraryPath("srvmhas10"));
    }
}
