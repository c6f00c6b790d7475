package device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileUtils {

    public static String readStreamToString(FileInputStream fileinputstream)
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        byte abyte0[] = new byte[1024];
        try
        {
            for (int i = fileinputstream.read(abyte0); i != -1; i = fileinputstream.read(abyte0))
            {
                bytearrayoutputstream.write(abyte0, 0, i);
            }

            String s = new String(bytearrayoutputstream.toString("UTF-8"));
            return s;
        }
        catch (IOException ioexception2)
        {
            ioexception2.printStackTrace();
        } finally
        {
            try
            {
                bytearrayoutputstream.close();
                fileinputstream.close();
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        }
        return "";
    }

    public static boolean deleteRecursively(File file)
    {
        if (!file.exists())
        {
            return false;
        }
        if (file.isDirectory())
        {
            File afile[] = file.listFiles();
            int i = afile.length;
            for (int j = 0; j < i; j++)
            {
                File file1 = afile[j];
                if (!deleteRecursively(file1))
                {
                    return false;
                }
            }

        }
        return file.delete();
    }
}
