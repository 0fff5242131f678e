/*
 * Gathers constants shared by the cluster management code: native library names, Windows service
 * names and registry keys, resource and path type codes, and file paths. Classes implement the
 * interface so they can use these names without qualification, as Library does. Two values are
 * computed when the interface is initialized: the library suffix comes from a new Version object,
 * and the file separator comes from a system property. Every name built from either value
 * therefore depends on the running JVM.
 */
package oracle.ops.mgmt.cluster;

public interface Constants
{
    // used for refering to local node;
    public static final String LOCALNODE = "localnode";

    // For Windows
    public static final String WINDOWS_SERVICE_NAME="OracleGSDService";
    
    // Installer lib jre property
    public static final String INSTALLER_LIB_PROPERTY =
        "oracle.installer.library_loc";

    // Lib prefix for windows
    public static final String WINDOWS_LIB_PREFIX =  "ora";
    
    // name of the oracle group  
    public static final String WINDOWS_ORACLE_GROUP_NAME = "ORA_DBA";
    public static final String UNIX_ORACLE_GROUP_BINARY = "osdbagrp"; 
    
    public static final String DAEMON_EXECTUBALE_NAME = "gsd";

    //
    // The library names carry the major version as suffix, e.g.
    // "srvm" followed by the major version.
    //
    public static final String SRVM_LIBS_SUFFIX =
        new Version().getMajorVersion();
    
    /**
     * Each framework library name is a fixed base plus the major version suffix. If
     * getMajorVersion returned "10", this would be "srvm10", and the two names below would be
     * "srvmocr10" and "srvmhas10".
     */
    public static final String FRAMEWORK_LIBRARY_NAME =
        "srvm" + SRVM_LIBS_SUFFIX;
        
    public static final String FRAMEWORK_OCR_LIBRARY_NAME =
        "srvmocr" + SRVM_LIBS_SUFFIX;

    public static final String FRAMEWORK_OPSM_HA_LIBRARY_NAME = 
        "srvmhas" + SRVM_LIBS_SUFFIX;
        
        
    // Used for Windows
    public static final String ORAUTS_LIBRARY_NAME = "uts";
    public static final String ORAWSEC_LIBRARY_NAME = "wsec10";
            
    // Used for Windows
    public static final String MSVCR71_LIBRARY_NAME = "MSVCRT";
    
    // used for Windows
    public static final String WINDOWS_REMOTEEXEC_SERVICE_NAME = "OracleRemExecService";
    public static final String WINDOWS_REMOTEEXEC_SERVICE_FILE_NAME = "RemoteExecService.exe";
    /**
     * The remote execution service reuses the framework library name, so it carries the same
     * version suffix.
     */
    public static final String WINDOWS_REMOTEEXEC_LIBRARY_NAME = FRAMEWORK_LIBRARY_NAME;
    public static final String WINDOWS_REMEXEC_SERVICE_KEY = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleRemExecService";
    
    // Constants for the ClusterFS test file
    public static final String CFSFILENAME = "CFSFileName";
    public static final String CFSFILECONTENT = "This is CFS test file content";
    
    public static final String HA_ACTIONSCRIPT_NAME="racgwrap.sh";

    /**
     * Resource type codes are consecutive values starting at 100.
     */
    public static final int RESTYPE_DATABASE = 100;
    public static final int RESTYPE_INSTANCE = 101;
    public static final int RESTYPE_SERVICE = 102;
    public static final int RESTYPE_NODEAPPS = 103;

    /**
     * Read once, when the interface is initialized. It is "/" on Unix and "\" on Windows.
     */
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");

    // Path types
    public static final int PTYPE_PATH = 0;
    /**
     * Path type codes run from 0 to 4, with PTYPE_PATH as 0.
     */
    public static final int PTYPE_DIR = 1;
    public static final int PTYPE_FILE = 2;
    public static final int PTYPE_SLINK = 3;
    public static final int PTYPE_DIR_WR = 4;

    public static final int MAX_VOTEDISKS = 31;

    // for windows check
    public static final String WINDOW_NT_VERSION_KEY = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion";
    public static final String SYSTEM_ROOT_VALUE = "SystemRoot";
    public static final String IMAGE_PATH_VALUE = "ImagePath";
    /**
     * The last entry refers to the service executable constant, so renaming that file also updates
     * this list.
     */
    public static final String [] WINDOWS_REMOTEEXEC_DEPENDENCIES =
                     { "ORAUTS.DLL", "MSVCRT.DLL",
                     WINDOWS_REMOTEEXEC_SERVICE_FILE_NAME} ;

    public static final String WINDOWS_REMOTEEXEC_DIR = "oraremservice";
    public static final String CSS_SERVICE_KEY = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\OracleCSService";
    /**
     * Built from FILE_SEPARATOR, so it starts with a separator. On Unix it is
     * "/cdata/localhost/local.ocr".
     */
    public static final String OCR_CDATA_PATH = Constants.FILE_SEPARATOR+"cdata"+Constants.FILE_SEPARATOR+"localhost"+Constants.FILE_SEPARATOR+"local.ocr";

}
