package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's ad request (not rebuilt here): the test devices it was built with.
 */
public class ng {
    final List<String> testDevices;

    ng(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** Builder of an ad request. */
    public static class a {
        private final List<String> testDevices = new ArrayList<>();

        /** Adds a test device id. */
        public a b(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        /** Builds the request. */
        public ng a() {
            return new ng(new ArrayList<>(testDevices));
        }
    }
}
