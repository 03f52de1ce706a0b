// Stand-in for weekcalendar's bus holder (noman.weekcalendar.eventbus.BusProvider): one shared
// Otto bus (main thread) for the week strip and its host; written from this project's callers.
package noman.weekcalendar.eventbus;

import com.squareup.otto.Bus;

public final class BusProvider {
    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
