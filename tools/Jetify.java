import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Rewrites old support-library references (android.support.*) to AndroidX in jars, in place,
 * as the Android Gradle plugin's Jetifier does. Jars without such references, and jars that
 * already refer to androidx, are left alone.
 * usage: java -cp <jetifier-processor + deps> Jetify <jar>...
 */
public class Jetify {
  @SuppressWarnings("deprecation")
  public static void main(String[] args) throws Exception {
    Config config = ConfigParser.INSTANCE.loadDefaultConfig();
    Processor processor = Processor.Companion.createProcessor3(
        config, false, false, true, false, false, null);
    for (String path : args) {
      File jar = new File(path);
      if (!jar.isFile() || !refersToSupportLibrary(jar)) continue;
      File out = new File(jar.getParentFile(), jar.getName() + ".jetified");
      processor.transform2(Collections.singleton(new FileMapping(jar, out)), false, false);
      if (!out.isFile()) continue;
      Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
      System.out.println("[jetify] " + jar);
    }
  }

  private static boolean refersToSupportLibrary(File jar) throws Exception {
    byte[] needle = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
    try (ZipFile zip = new ZipFile(jar)) {
      // AndroidX libraries themselves are never jetified (as in AGP): androidx.core keeps
      // android.support.v4 AIDL names on purpose
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
        String name = e.nextElement().getName();
        if (name.startsWith("androidx/") || name.startsWith("com/google/android/material/")) return false;
      }
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
        ZipEntry entry = e.nextElement();
        if (!entry.getName().endsWith(".class")) continue;
        try (InputStream in = zip.getInputStream(entry)) {
          if (indexOf(in.readAllBytes(), needle) >= 0) return true;
        }
      }
    }
    return false;
  }

  private static int indexOf(byte[] hay, byte[] needle) {
    outer:
    for (int i = 0; i + needle.length <= hay.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }
}
