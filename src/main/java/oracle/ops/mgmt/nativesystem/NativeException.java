package oracle.ops.mgmt.nativesystem;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A failure of the native layer, numbered by a message id. The text of
 * each id is in NativeMessages.properties beside this class, and the
 * arguments fill its placeholders.
 */
public class NativeException extends Exception
{
    /** Message texts by id */
    private static final ResourceBundle s_messages =
        ResourceBundle.getBundle("oracle.ops.mgmt.nativesystem.NativeMessages");

    /**
     * Create an exception whose message is the id followed by its text.
     *
     * @param id message id, e.g. "1027"
     * @param args values for the placeholders of the message text
     */
    public NativeException(String id, String[] args)
    {
        super(id + ": " + MessageFormat.format(s_messages.getString(id), (Object[]) args));
    }
}
