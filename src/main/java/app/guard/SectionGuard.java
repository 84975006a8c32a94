package app.guard;

/**
 * Guards the critical sections of event scheduling.
 */
public interface SectionGuard {
}
