// Stand-in for the B4A runtime class anywheresoftware.b4a.objects.streams.File, written for this project.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Files in the app's folders. DirAssets is a marker that reads from the APK's assets. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    private static java.io.File file(String dir, String name) {
        return new java.io.File(dir, name);
    }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try {
                BA.applicationContext.getAssets().open(name).close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return file(dir, name).exists();
    }

    public static boolean Delete(String dir, String name) {
        return file(dir, name).delete();
    }

    public static long Size(String dir, String name) {
        return file(dir, name).length();
    }

    /** The names of the files and folders in dir. */
    public static List ListFiles(String dir) throws IOException {
        String[] names = new java.io.File(dir).list();
        if (names == null)
            throw new IOException(dir + " is not a readable folder.");
        List l = new List();
        l.Initialize();
        for (String n : names)
            l.Add(n);
        return l;
    }

    public static InputStream OpenInputStream(String dir, String name) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(name);
        return new FileInputStream(file(dir, name));
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper o = new OutputStreamWrapper();
        o.setObject(new FileOutputStream(file(dir, name), append));
        return o;
    }

    public static String ReadString(String dir, String name) throws IOException {
        InputStream in = OpenInputStream(dir, name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0)
                out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        OutputStream out = new FileOutputStream(file(dir, name));
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    /** Wraps an OutputStream. */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
