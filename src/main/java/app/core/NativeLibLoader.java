/*
 * Loads native libraries by name and remembers which ones are loaded. loadLibrary first tries the
 * normal system search. If that fails with UnsatisfiedLinkError, it copies the library for the
 * device ABI out of the installed APK into a private libso folder and loads it by absolute path.
 * getLibDir and getLibFile give that path, and extractLibrary does the copy, returning an error
 * message or null.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader {
    /**
     * Names already loaded in this process. It is read and written only inside the synchronized
     * loadLibrary, so a name is added at most once.
     */
    public static List<String> libraries = new ArrayList<>();

    /**
     * Returns files/libso, creating it if it is missing, or null when there is no context or files
     * directory.
     */
    public static File getLibDir(Context context) {
        if (context != null) {
            if (context.getFilesDir() != null) {
                File file = new File(context.getFilesDir(), "libso");
                if (!file.exists()) {
                    IoUtils.makeDirs(file.getAbsolutePath());
                }
                return file;
            }
        }
        return null;
    }

    public static File getLibFile(Context context, String str) {
        // System.mapLibraryName turns a bare name into the platform file name, for example "foo"
        // into "libfoo.so" on Android.
        String mapLibraryName = System.mapLibraryName(str);
        File libDir = getLibDir(context);
        if (libDir != null) {
            return new File(libDir, mapLibraryName);
        }
        return null;
    }

    /**
     * Copies the library for the device ABI out of the APK into the given file.
     * Returns null on success, otherwise an error message.
     */
    public static String extractLibrary(Context context, String str, File file) {
        ZipFile zipFile = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            zipFile = new ZipFile(new File(applicationInfo.sourceDir), ZipFile.OPEN_READ);
            // The first lookup uses the full ABI directory, such as lib/armeabi-v7a/.
            ZipEntry entry = zipFile.getEntry("lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(str));
            if (entry == null) {
                int indexOf = Build.CPU_ABI.indexOf('-');
                StringBuilder sb = new StringBuilder();
                sb.append("lib/");
                // Fallback to the ABI text before the first dash. "armeabi-v7a" has its dash at
                // index 7 and becomes "armeabi". With no dash (-1) or a dash at 0, the whole
                // string is kept.
                sb.append(Build.CPU_ABI.substring(0, indexOf <= 0 ? Build.CPU_ABI.length() : indexOf));
                sb.append("/");
                sb.append(System.mapLibraryName(str));
                String entryName = sb.toString();
                entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    return "Library entry not found:" + entryName;
                }
            }
            file.createNewFile();
            inputStream = zipFile.getInputStream(entry);
            fileOutputStream = new FileOutputStream(file);
            // The copy uses a 16 KiB buffer and stops when read returns -1 at the end of the
            // entry, or 0.
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            // 493 decimal is 0755 octal: owner read-write-execute, and read-execute for group and
            // others.
            IoUtils.setPermissions(file.getAbsolutePath(), 493);
            return null;
        } catch (Throwable th) {
            // Any failure, including an I/O error, becomes the returned message instead of an
            // exception.
            return th.getMessage();
        } finally {
            // All three resources are closed on every path; the quiet closers are called with
            // whichever ones are still null.
            IoUtils.closeQuietly(fileOutputStream);
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeZip(zipFile);
        }
    }

    public static synchronized boolean loadLibrary(Context context, String str) {
        if (libraries.contains(str)) {
            return true;
        }
        try {
            System.loadLibrary(str);
            libraries.add(str);
        } catch (UnsatisfiedLinkError e) {
            File libFile = getLibFile(context, str);
            if (libFile == null) {
                return false;
            }
            if (libFile.exists()) {
                // An earlier copy is removed so the extraction writes a fresh file.
                libFile.delete();
            }
            // A non-null message means extraction failed, so loading is abandoned.
            if (extractLibrary(context, str, libFile) != null) {
                return false;
            }
            try {
                System.load(libFile.getAbsolutePath());
                libraries.add(str);
            } catch (Throwable th) {
                return false;
            }
        } catch (Throwable th) {
            // Failures other than UnsatisfiedLinkError return false without trying the APK copy.
            return false;
        }
        return true;
    }
}
