package app.core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * A collection of utility methods to deal with input/output.
 */
public class IoUtils {


    /**
     * Creates the directory path.
     */
    public static boolean makeDirs(String path) {

        // Returns false if the directory already exists or cannot be created.
        return new File(path).mkdirs();
    }

    /**
     * A null argument is ignored, and close errors are swallowed. closeZip below follows the same
     * rule.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;

        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    /**
     * Calls into android.os.FileUtils by reflection with the mode and -1 for owner and group.
     */
    public static void setPermissions(String path, int fileMod) {

        ReflectionHelper.invokeStatic(
                "android.os.FileUtils",
                "setPermissions", new Object[]{path, fileMod, -1, -1});

    }

    public static void closeZip(ZipFile zipFile) {
        if (zipFile == null)
            return;

        try {
            zipFile.close();
        } catch (IOException e) {
        }
    }
}
