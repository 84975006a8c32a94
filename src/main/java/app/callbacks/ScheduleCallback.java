package app.callbacks;

public interface ScheduleCallback {
}
