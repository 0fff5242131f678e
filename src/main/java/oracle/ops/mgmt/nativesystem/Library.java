package oracle.ops.mgmt.nativesystem;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.trace.Trace;

/**
 * A library is a collection of operating system shared objects
 * like .dlls, .so's etc. These libraries must
 * first be loaded before any of the native commands inside the
 * libraries can be executed. This class keeps track of the supported
 * libraries and of the path each one was loaded from.
 */
public class Library implements Constants
{
    //////////////////////////////////////////////
    // Singleton Support
    //////////////////////////////////////////////

    /** Singleton instance */
    private static Library s_instance = null;

    /** Lock for synchronizing the initialization of the singleton instance */
    private static Object s_instanceLock = new Object();

    //////////////////////////////////////////////
    // Instance Variables
    //////////////////////////////////////////////

    /** Reference back to the object that created instances of
     * this object */
    private NativeSystem m_system;

    /** Map of library simple names to the path they were loaded from */
    private Hashtable m_libraryTable;

    //////////////////////////////////////////////
    // Private Methods
    //////////////////////////////////////////////

    /**
     * Private constructor that initializes the instance and table of
     * supported libraries
     *
     * <p> The singleton pattern requires that external objects cannot
     * create instances of this object. Callers must use getInstance()
     * instead to obtain the one and only instance.
     *
     * @param system object used to load the shared libraries
     */
    private Library(NativeSystem system)
    {
        // Every supported library starts out mapped to "", the marker that isLoaded reads as not
        // loaded. Every public method rejects names outside this table.
        m_system = system;
        m_libraryTable = new Hashtable(7);

        m_libraryTable.put(FRAMEWORK_LIBRARY_NAME, "");
        m_libraryTable.put(FRAMEWORK_OCR_LIBRARY_NAME, "");
        m_libraryTable.put(FRAMEWORK_OPSM_HA_LIBRARY_NAME,"");

        // The three Windows support libraries exist only on non-Unix systems. On Unix, asking for
        // them fails with error 1027.
        if (!m_system.isUnixSystem())
        {
            m_libraryTable.put(ORAUTS_LIBRARY_NAME,"");
            m_libraryTable.put(ORAWSEC_LIBRARY_NAME,"");
            m_libraryTable.put(MSVCR71_LIBRARY_NAME,"");

        }
    }

    //////////////////////////////////////////////
    // Package-qualified Methods
    //////////////////////////////////////////////

    /**
     * Get the one and only instance of this class.
     *
     * @param system NativeSystem that is the parent of this object
     */
    static synchronized Library getInstance(NativeSystem system)
    {
        // Only the first call builds the instance. The system passed by any later call is ignored.
        synchronized (s_instanceLock)
        {
            if (s_instance == null)
            {
                s_instance = new Library(system);

                Trace.out("Created instance of Library. ");
            }
        }

        return s_instance;
    }

    /**
     * Assert that the shared library name is supported.
     * If not, throw a NativeException.
     *
     * @param libraryName simple name of the library
     */
    private void assertLibraryName(
            String libraryName)
            throws NativeException
    {
        if (!m_libraryTable.containsKey(libraryName))
        {
            throw new NativeException("1027", new String[] {libraryName});
        }
    }

    //////////////////////////////////////////////
    // Public Methods
    //////////////////////////////////////////////

    /**
     * Returns an enumeration that lists all of the shared library names
     * that are currently supported.
     */
    public Enumeration librariesSupported()
    {
        // Only keys are returned, so the list names every supported library whether or not it is
        // loaded.
        return m_libraryTable.keys();
    }

    /**
     * For a given simple name of a shared library,
     * this method returns the path where the library was loaded from
     * or an empty string if not yet loaded.
     *
     * @param libraryName simple name without lib prefix or extension
     */
    public synchronized String getLibraryPath(
            String libraryName)
            throws NativeException
    {
        assertLibraryName(libraryName);

        // This is "" until load succeeds. After that it holds the directory, or the
        // java.library.path value, that was used.
        return (String) m_libraryTable.get(libraryName);
    }

    /**
     * Returns true if and only if the specified shared library has been
     * loaded.
     *
     * @param libraryName simple name without lib prefix or extension
     */
    public synchronized boolean isLoaded(
            String libraryName)
            throws NativeException
    {
        assertLibraryName(libraryName);

        // A library counts as loaded once its entry no longer holds the "" marker stored by the
        // constructor.
        return "" != m_libraryTable.get(libraryName);
    }

    /**
     * Load the specified shared library. Throw a NativeException
     * if the load fails.
     *
     * @param libraryName simple name without lib prefix or extension
     */
    public synchronized void load(
            String libraryName)
            throws NativeException
    {
        // forward onto other load method
        load(libraryName, true);
    }

    /**
     * Load the specified shared library. Throw a NativeException
     * if the load fails.
     *
     * @param libraryName simple name without lib prefix or extension
     * @param useOracleName true to use the Oracle form of the library name
     */
    public synchronized void load(
            String libraryName,
            boolean useOracleName)
            throws NativeException
    {
        assertLibraryName(libraryName);

        // Repeated loads do nothing, so each library is loaded at most once.
        if (isLoaded(libraryName))
        {
            // do nothing if already loaded
            return;
        }

        String nativeLibraryName = m_system.getNativeLibraryName(libraryName, useOracleName);

        // This is kept apart from libraryPath so the error message can fall back to it.
        String javaLibraryPath = System.getProperties().getProperty("java.library.path");
        String libraryPath = javaLibraryPath;

        try
        {
            String installerLibLoc = System.getProperty(INSTALLER_LIB_PROPERTY);
            Trace.out("Loading " +nativeLibraryName+"...");
            String oracleHome = System.getProperty("ORACLE_HOME");
            Trace.out("oracleHome " + oracleHome);

            // If installer library location is set and we load the framework
            // library or one of the Windows support libraries, load it from there
            if((installerLibLoc != null) &&
                (libraryName.equalsIgnoreCase(FRAMEWORK_LIBRARY_NAME) ||
                 libraryName.equalsIgnoreCase(ORAUTS_LIBRARY_NAME) ||
                 libraryName.equalsIgnoreCase(ORAWSEC_LIBRARY_NAME) ||
                 libraryName.equalsIgnoreCase(MSVCR71_LIBRARY_NAME) ) )
            {
                // The name match ignores case. Only the framework library and the Windows support
                // libraries come from the installer location; the OCR and HA libraries fall
                // through to ORACLE_HOME or java.library.path. No version check runs on this
                // branch.
                libraryPath = installerLibLoc;
                nativeLibraryName = libraryPath + File.separator + nativeLibraryName;
                Trace.out("Loading  library " + nativeLibraryName );
                System.load(nativeLibraryName); // Prefer full path to short name
            }
            else if (oracleHome != null)
            {
                // The version check below runs only once the framework library is loaded, so the
                // framework library is never checked itself. It runs before System.load, so a
                // library that fails the check is never loaded.
                libraryPath = DeterminePlatform.getLibraryPath(oracleHome);
                nativeLibraryName = libraryPath + File.separator + nativeLibraryName;
                Trace.out("Loading  library " + nativeLibraryName );

                // Validate the version once the framework library
                // has been loaded
                if (isLoaded(FRAMEWORK_LIBRARY_NAME))
                    validateLibVersion(nativeLibraryName);

                System.load(nativeLibraryName); // Prefer full path to short name

            }
            else
            {
                // This branch drops the name from getNativeLibraryName and passes a simple name
                // instead. System.loadLibrary maps that name to the platform file name and
                // searches java.library.path for it.
                nativeLibraryName = useOracleName ?
                    m_system.getOracleLibraryName(libraryName) : libraryName;

                Trace.out("Loading  library " + nativeLibraryName +
                          " from path=\n" + libraryPath );

                // As we are loading from the java.library.path,
                // we do not check the version, besure that
                // the java.library.path is set right.
                System.loadLibrary(nativeLibraryName);
            }
             // Keep track of the path the library was loaded from
            m_libraryTable.put(libraryName, libraryPath);

            Trace.out("Loaded library " + nativeLibraryName +
                      " from path=\n" + libraryPath );

        }
        catch (NativeException nex)
        {
            // Any NativeException raised above is rewrapped as 1008, with its message as the
            // fourth argument. This includes a version mismatch (1020).
            if (javaLibraryPath == null) {
                javaLibraryPath = "<null>";
            }
            // When the path is unknown, the message shows the java.library.path value, or "<null>"
            // if that property was unset.
            if (libraryPath == null) {
                libraryPath = javaLibraryPath;
            }
            Trace.out("Failure loading shared library: " +
                      nativeLibraryName);

            Trace.out("Exception: " + nex);
            String[] args = { nativeLibraryName,
                              m_system.loadPathDescription(),
                              libraryPath,
                              nex.getMessage()
                            };

            throw new NativeException("1008", args);
        }
        // System.load() and System.loadLibrary() throw an UnsatisfiedLinkError on failure
        catch (UnsatisfiedLinkError ex)
        {
            // This has the same fallback as above, but the message carries ex.toString().
            if (javaLibraryPath == null) {
                javaLibraryPath = "<null>";
            }
            if (libraryPath == null) {
                libraryPath = javaLibraryPath;
            }

            Trace.out("Failure loading shared library: " +
                      nativeLibraryName);

            Trace.out("Exception: " + ex);

            String[] args = { nativeLibraryName,
                              m_system.loadPathDescription(),
                              libraryPath,
                              ex.toString()
                            };
            Trace.out("Exception args = " + args[0] + "," + args[1] + "," + args[2] );
            throw new NativeException("1008", args);
        }
    }

    /**
     * Validates the version of the library for Windows
    **/
    void validateLibVersion(String libraryPath) throws NativeException
    {
        // Only non-Unix systems check versions; on Unix this method does nothing.
        if (!m_system.isUnixSystem())
        {

            Trace.out("Validating library version of " + libraryPath);
            NativeResult nr = new NativeResult();
            m_system.getLibraryVersion(libraryPath,nr);

            // If the version cannot be read, or has no tokens, the library passes unchecked.
            if ( nr.getStatus())
            {
                String infVer = nr.getStringResult();
                Trace.out("libVer=" + infVer);

                // Parse and compare the first token
                // The major version must match
                StringTokenizer strT = new StringTokenizer(infVer,".");

                if (strT.hasMoreTokens() )
                {
                    String major = strT.nextToken();
                    if (SRVM_LIBS_SUFFIX.equals(major))
                    {
                        // Do nothing
                    }
                    else
                    {
                        String [] args = { libraryPath,
                                            major,
                                            SRVM_LIBS_SUFFIX};

                        // load catches this and rethrows it as error 1008.
                        throw new NativeException("1020",args);
                    }
                }
            }
            Trace.out("Validated version for " + libraryPath);
        }
    }

}
