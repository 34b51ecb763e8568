package app.runtime;

public class JavaVersion {
  public final static int majorVersion;
  static {
    String version = System.getProperty("java.version");
    // Splits on dots, underscores and dashes, so "1.8.0_292" gives parts "1", "8", "0", "292" and
    // "22-ea" gives "22", "ea".
    String[] parts = version.split("[._-]");
    int major = Integer.parseInt(parts[0]);
    // JDK 9+: java.version = 11, or earlier: 1.7, 1.8
    if (major == 1 && parts.length > 1) {
      major = Integer.parseInt(parts[1]);
    }
    majorVersion = major;
  }
}
