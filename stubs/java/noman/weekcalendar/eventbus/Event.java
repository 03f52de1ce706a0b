// Stand-in for weekcalendar's bus events (noman.weekcalendar.eventbus.Event); written from this
// project's callers.
package noman.weekcalendar.eventbus;

import org.joda.time.DateTime;

public class Event {

    /** Posted by the week strip when a date is picked (by a tap or in code). */
    public static class OnWeekDateClickEvent {
        private final DateTime dateTime;

        public OnWeekDateClickEvent(DateTime dateTime) {
            this.dateTime = dateTime;
        }

        public DateTime getDateTime() {
            return dateTime;
        }
    }

    /** Posted by the host to have the week strip redraw around the given date. */
    public static class UpdateWeekCalendar {
        private final DateTime dateTime;

        public UpdateWeekCalendar(DateTime dateTime) {
            this.dateTime = dateTime;
        }

        public DateTime getDateTime() {
            return dateTime;
        }
    }
}
