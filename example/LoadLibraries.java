import java.util.Enumeration;

import oracle.ops.mgmt.nativesystem.Library;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;

/**
 * Prints the supported shared libraries, then loads each one named on the
 * command line and prints where it was loaded from, or why it was not.
 */
public class LoadLibraries
{
    public static void main(String[] args)
    {
        Library library = new NativeSystem().getLibrary();

        for (Enumeration names = library.librariesSupported(); names.hasMoreElements();)
        {
            System.out.println("supported: " + names.nextElement());
        }

        for (String name : args)
        {
            try
            {
                library.load(name);
                System.out.println(name + " loaded from " + library.getLibraryPath(name));
            }
            catch (NativeException ex)
            {
                System.out.println(name + ": " + ex.getMessage());
            }
        }
    }
}
