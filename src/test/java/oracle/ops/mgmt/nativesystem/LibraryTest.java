/*
 * Checks the Library's table of supported names and the errors it reports, using the single
 * Library that NativeSystem hands out. Each assertion reads the NativeException message, which
 * starts with the message id and a colon. One test points ORACLE_HOME at an empty temporary folder
 * so a load must fail, and the after-each step removes that property again.
 */
package oracle.ops.mgmt.nativesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.api.function.Executable;

/**
 * The table of supported libraries and the loads it refuses. Nothing here
 * loads a library, so the Library of this JVM stays as it was built.
 */
class LibraryTest
{
    private final Library m_library = new NativeSystem().getLibrary();

    @AfterEach
    void clearHome()
    {
        // The temporary home is deleted after its test, so it must not stay visible to later loads
        // in the same JVM.
        System.clearProperty("ORACLE_HOME");
    }

    @Test
    void supportsTheThreeFrameworkLibraries()
    {
        // Collections.list copies the Enumeration, and the set drops order, so the check holds
        // whatever order the table yields.
        Set<Object> names = new HashSet<>(Collections.list(m_library.librariesSupported()));

        assertEquals(Set.of("srvm10", "srvmocr10", "srvmhas10"), names);
    }

    @Test
    void refusesNamesOutsideTheTableWith1027()
    {
        // "uts" is one of the Windows support libraries, which Unix does not have
        for (String name : new String[] {"nosuch", "uts"})
        {
            // All three entry points must refuse the same names with id 1027 and name the refused
            // library in the message.
            for (Executable call : new Executable[] {
                    () -> m_library.getLibraryPath(name),
                    () -> m_library.isLoaded(name),
                    () -> m_library.load(name)})
            {
                String message = assertThrows(NativeException.class, call).getMessage();

                assertTrue(message.startsWith("1027: "), message);
                assertTrue(message.contains(name), message);
            }
        }
    }

    @Test
    void failedLoadThrows1008AndLeavesTheLibraryUnloaded(@TempDir File home)
            throws NativeException
    {
        // With an empty home, the load looks in home/lib and fails; the expected file name and
        // LD_LIBRARY_PATH are the Unix forms of mapLibraryName and loadPathDescription.
        System.setProperty("ORACLE_HOME", home.getPath());
        String folder = home.getPath() + File.separator + "lib";

        String message = assertThrows(NativeException.class,
            () -> m_library.load("srvmocr10")).getMessage();

        assertTrue(message.startsWith("1008: "), message);
        assertTrue(message.contains(folder + File.separator + "libsrvmocr10.so"), message);
        assertTrue(message.contains("LD_LIBRARY_PATH"), message);
        assertTrue(message.contains("from " + folder + " "), message);
        assertTrue(message.contains("UnsatisfiedLinkError"), message);
        // A failed load must not mark the library loaded or record a folder for it.
        assertFalse(m_library.isLoaded("srvmocr10"));
        assertEquals("", m_library.getLibraryPath("srvmocr10"));
    }
}
