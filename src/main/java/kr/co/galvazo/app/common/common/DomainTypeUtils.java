/*
 * Maps staff-status and actor-type enum constants to localized display strings, using one switch
 * over string resources for each enum.
 */
package kr.co.galvazo.app.common.common;

import android.content.Context;

import kr.co.galvazo.app.common.R;
import kr.co.galvazo.app.common.domain.DomainType;

public class DomainTypeUtils {


    /**
     * A null staffStatus throws NullPointerException at the switch, and a constant without a case
     * returns null; for example, P gives the staff_status_p string.
     */
    public static CharSequence getStaffStatus(Context context, DomainType.StaffStatus staffStatus) {
        String name = null;
        switch (staffStatus) {
            case Y: name = context.getString(R.string.staff_status_y); break;
            case N: name = context.getString(R.string.staff_status_n); break;
            case D: name = context.getString(R.string.staff_status_d); break;
            case P: name = context.getString(R.string.staff_status_p); break;
        }
        return name;
    }

    /**
     * Same contract as getStaffStatus: a null argument throws, and a constant without a case gives
     * null.
     */
    public static CharSequence getActorType(Context context, DomainType.ActorType actorType) {
        String name = null;
        switch (actorType) {
            case C: name = context.getString(R.string.actor_type_c); break;
            case S: name = context.getString(R.string.actor_type_s); break;
            case F: name = context.getString(R.string.actor_type_f); break;
        }
        return name;
    }

}
