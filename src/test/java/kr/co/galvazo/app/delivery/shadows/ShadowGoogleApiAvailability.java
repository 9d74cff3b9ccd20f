package kr.co.galvazo.app.delivery.shadows;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Project-own replacement for org.robolectric:shadows-playservices (last published 4.13, binary
 * incompatible with Robolectric 4.18's ShadowProvider). Registered with @Config(shadows=...) or
 * globally with "shadows=" in robolectric.properties; Robolectric then instruments GoogleApiAvailability.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    /**
     * Static, so one value is shared by every test in the JVM: a code set in one test stays until
     * reset() runs.
     */
    private static int availabilityCode = ConnectionResult.SUCCESS;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        // The context is ignored. Every call gives the code last set, which is SUCCESS by default.
        return availabilityCode;
    }

    public static void setAvailabilityCode(int code) {
        availabilityCode = code;
    }

    /** Not called automatically for @Config(shadows=...) shadows: tests call it in @After. */
    @Resetter
    public static void reset() {
        availabilityCode = ConnectionResult.SUCCESS;
    }
}
