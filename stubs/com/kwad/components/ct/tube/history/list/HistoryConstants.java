// Stands in for the kwad ad SDK (com.kwad, no registry serves it): the bounds of the history list.
package com.kwad.components.ct.tube.history.list;

import java.util.Calendar;

public final class HistoryConstants {
    /** The last millisecond before today: items watched up to it are "更早". */
    public static long getEarlierBoundary() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - 1;
    }
}
