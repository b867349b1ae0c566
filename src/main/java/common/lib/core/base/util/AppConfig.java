/*
 * The value is read once, when AppConfig is first loaded, so the system property must be set
 * before any code touches this class.
 */
package common.lib.core.base.util;

/**
 * The server of the doctor API ({@code /api/doctor/...}). The system property {@code app.server}
 * points it elsewhere (a test server).
 */
public class AppConfig {
    public static final String BASE_URL = System.getProperty("app.server", "https://api.clinic.example");
}
