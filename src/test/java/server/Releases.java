package server;

/**
 * Test-only: publishes an app version in the backend stand-in's store, as the real backend's admin does
 * with a new release; CheckVersion? then offers its update address. seed.json holds version 1, the app's own.
 */
public final class Releases {
    private Releases() {
    }

    public static void publish(int appVersion) {
        BackendServer.start();
        synchronized (Handlers.class) {
            Handlers.seed.getAsJsonObject("version").addProperty("AppVersion", appVersion);
        }
    }
}
