/*
 * Reads a file stream fully into a UTF-8 string, and deletes files or whole directory trees.
 */
package device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {

    /**
     * Copies in 1024-byte chunks until read returns -1. On an IOException it prints the trace and
     * returns an empty string.
     */
    public static String readStreamToString(FileInputStream input)
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try
        {
            for (int count = input.read(buffer); count != -1; count = input.read(buffer))
            {
                output.write(buffer, 0, count);
            }

            return output.toString("UTF-8");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        } finally
        {
            // This block runs after the return as well, so the caller's input stream is closed on
            // both the success and the failure path.
            try
            {
                output.close();
                input.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Deletes children depth-first before the directory itself and stops at the first failure,
     * leaving the remaining entries in place. A file that does not exist yields false.
     */
    public static boolean deleteRecursively(File file)
    {
        if (!file.exists())
        {
            return false;
        }
        if (file.isDirectory())
        {
            File[] files = file.listFiles();
            int count = files.length;
            for (int index = 0; index < count; index++)
            {
                File child = files[index];
                if (!deleteRecursively(child))
                {
                    return false;
                }
            }

        }
        return file.delete();
    }
}
