package coroutines;

public interface Continuation {
}
